/*
 * Sends analytics events through the shared AnalyticsHelper, but only when consent data is stored
 * and the event accepts that consent. Each event subtype is turned into a fixed event name. A few
 * events also carry a payload built from their own fields, such as a URL, category, article,
 * experience or birth date. Event types with no branch in the mapping are dropped without any
 * call.
 */
package com.garrezo.neufmois.analytics.data

class FirebaseTracker : AnalyticsProvider {
    /**
     * The helper singleton is fetched on first use rather than at construction, so creating a
     * tracker does not touch AnalyticsHelper until an event actually arrives.
     */
    private val analyticsHelper by lazy {
        AnalyticsHelper.getInstance()
    }

    /**
     * Two gates run before anything is sent. A missing consent stops the call at once, and then
     * the event's own check against that consent can still veto it. Only after both pass is an
     * event name chosen and handed to trackFirebaseEvent.
     */
    override fun track(event: AnalyticsEvent) {
        // Only track if consent data exists.
        val currentConsent = analyticsHelper.getCurrentConsent()
            ?: return

        // The event decides for itself whether the current consent allows it; a false result
        // returns before any event name is picked, so nothing is sent.
        if (!event.canBeTracked(currentConsent)) {
            return
        }
        // Maps each subtype to its event name and optional payload. For example, Share and
        // NewsLink both wrap event.url in a Uri payload but are sent under SHARE and CTA_URI.
        // ApiError passes event.log as its payload directly, while most events send null. Any
        // subtype without a branch falls into the empty else and is ignored, so a new event type
        // needs a branch here to be tracked.
        when (event) {
            is AnalyticsEvent.ApiError -> analyticsHelper.trackFirebaseEvent("api_error", event.log)
            is AnalyticsEvent.Splash -> analyticsHelper.trackFirebaseEvent("SPLASH", null)
            is AnalyticsEvent.DiscoverApp -> analyticsHelper.trackFirebaseEvent("DISCOVER_APP", null)
            is AnalyticsEvent.AccessApp -> analyticsHelper.trackFirebaseEvent("ACCESS_APP", null)
            is AnalyticsEvent.AccessAppFinal -> analyticsHelper.trackFirebaseEvent("ACCESS_APP_FINAL", null)
            is AnalyticsEvent.PrivacyCustom -> analyticsHelper.trackFirebaseEvent("PRIVACY_CUSTOM", null)
            is AnalyticsEvent.PrivacyAccept -> analyticsHelper.trackFirebaseEvent("PRIVACY_ACCEPT", null)
            is AnalyticsEvent.RegisterPregnant -> analyticsHelper.trackFirebaseEvent("ACCOUNT_PREGNANT", null)
            is AnalyticsEvent.RegisterChild -> analyticsHelper.trackFirebaseEvent("ACCOUNT_CHILD", null)
            is AnalyticsEvent.AppClose -> analyticsHelper.trackFirebaseEvent("CLOSING_APP", null)

            is AnalyticsEvent.OptinMail -> analyticsHelper.trackFirebaseEvent( "NEWSLETTER", null)
            is AnalyticsEvent.NewsLink -> analyticsHelper.trackFirebaseEvent( "CTA_URI",FirebaseAnalyticsParams.Uri(event.url))
            is AnalyticsEvent.SwipeLeft -> analyticsHelper.trackFirebaseEvent( "SWIPE_LEFT", null)
            is AnalyticsEvent.SwipeRight -> analyticsHelper.trackFirebaseEvent( "SWIPE_RIGHT", null)
            is AnalyticsEvent.Category -> analyticsHelper.trackFirebaseEvent("CATEGORY", FirebaseAnalyticsParams.Category(event.category))
            is AnalyticsEvent.CategoryArticle -> analyticsHelper.trackFirebaseEvent("NOM_ARTICLE", FirebaseAnalyticsParams.CategoryArticle(event.category,event.article))
            is AnalyticsEvent.Share -> analyticsHelper.trackFirebaseEvent("SHARE", FirebaseAnalyticsParams.Uri(event.url))
            is AnalyticsEvent.OpenCarelineFooter -> analyticsHelper.trackFirebaseEvent("CARELINE", null)
            is AnalyticsEvent.ValidateCarelinePhone -> analyticsHelper.trackFirebaseEvent("CARELINE_PHONE", null)
            is AnalyticsEvent.ValidateCarelineEmail -> analyticsHelper.trackFirebaseEvent("CARELINE_MAIL", null)
            is AnalyticsEvent.DeafAndHardOfHearing -> analyticsHelper.trackFirebaseEvent("ACCESS_DEAF", null)
            is AnalyticsEvent.Midwives -> analyticsHelper.trackFirebaseEvent("SCREEN_MIDWIFE", null)
            is AnalyticsEvent.Experts -> analyticsHelper.trackFirebaseEvent("SCREEN_EXPERT", null)
            is AnalyticsEvent.Experiences -> analyticsHelper.trackFirebaseEvent("EXPERIENCE_LIST", null)
            is AnalyticsEvent.Experience -> analyticsHelper.trackFirebaseEvent("EXPERIENCE", FirebaseAnalyticsParams.Experience(event.experience))
            is AnalyticsEvent.Announcement -> analyticsHelper.trackFirebaseEvent("ANNOUNCEMENT", null)
            is AnalyticsEvent.FinalizeAnnouncement -> analyticsHelper.trackFirebaseEvent("ANNOUNCEMENT_OK", null)
            is AnalyticsEvent.Film -> analyticsHelper.trackFirebaseEvent("FILM", null)
            is AnalyticsEvent.FinalizeFilm -> analyticsHelper.trackFirebaseEvent("FILM_OK", null)
            is AnalyticsEvent.Account -> analyticsHelper.trackFirebaseEvent("PROFIL", null)
            is AnalyticsEvent.Disconnect -> analyticsHelper.trackFirebaseEvent("SIGNOUT", null)
            is AnalyticsEvent.DeleteAccount -> analyticsHelper.trackFirebaseEvent("REMOVE_ACCOUNT", null)
            is AnalyticsEvent.UpdateAccount -> analyticsHelper.trackFirebaseEvent("SAVE_ACCOUNT", null)
            is AnalyticsEvent.BirthdayCountdown -> analyticsHelper.trackFirebaseEvent("AGE_BEBE", FirebaseAnalyticsParams.BirthdayCountdown(event.bDate))
            is AnalyticsEvent.FeedingTracker -> analyticsHelper.trackFirebaseEvent("SUIVI_REPAS", null)
            is AnalyticsEvent.FeedingTrackerList -> analyticsHelper.trackFirebaseEvent("LISTE_SUIVI_REPAS", null)
            is AnalyticsEvent.NewBreastSession -> analyticsHelper.trackFirebaseEvent("ALLAITEMENT", null)
            is AnalyticsEvent.NewPastBreastSession -> analyticsHelper.trackFirebaseEvent("AJOUT_ALLAITEMENT", null)
            is AnalyticsEvent.NewBottleSession -> analyticsHelper.trackFirebaseEvent("BIBERON", null)
            is AnalyticsEvent.SaveComment -> analyticsHelper.trackFirebaseEvent("COMMENTAIRE", null)
            is AnalyticsEvent.ExportFeedingSessions -> analyticsHelper.trackFirebaseEvent("EXPORT", null)
            else -> {}

        }

    }

}
