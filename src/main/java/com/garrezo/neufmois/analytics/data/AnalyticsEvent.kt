/*
 * Defines every analytics event the app can report and decides, per event, whether the user's
 * consent allows it to be sent. Each event maps to a consent category: ApiError is required and
 * every other event is statistic. The caller checks canBeTracked against the current
 * AnalyticsConsent, then calls track, which passes the same event to each provider in the shared
 * companion list.
 */
package com.garrezo.neufmois.analytics.data

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.news.data.News
import java.util.Date

sealed class AnalyticsEvent {

    /**
     * Only ApiError yields REQUIRED. PERSONALIZATION and TARGETED are never returned here, so
     * canBeTracked in practice either returns true or reads statisticsCookies.
     */
    private val consentCategory: AnalyticsConsentCategory
        get() = when(this) {
            is ApiError -> AnalyticsConsentCategory.REQUIRED
            else -> AnalyticsConsentCategory.STATISTIC
        }

    /**
     * For example, ApiError returns true even when every cookie flag is false, while SwipeLeft
     * returns currentConsent.statisticsCookies.
     */
    fun canBeTracked(currentConsent: AnalyticsConsent): Boolean = when(consentCategory) {
        AnalyticsConsentCategory.REQUIRED -> true
        AnalyticsConsentCategory.STATISTIC -> currentConsent.statisticsCookies
        AnalyticsConsentCategory.PERSONALIZATION -> currentConsent.personalizationCookies
        AnalyticsConsentCategory.TARGETED -> currentConsent.targetedCookies
    }

    companion object {
        /**
         * Built once when the companion is initialized and shared by all events. Airship is called
         * before Firebase on each track.
         */
        private val providers: List<AnalyticsProvider> = listOf(
            AirshipTracker(),
            FirebaseTracker()
        )
    }

    /**
     * Consent is not checked here, so gating relies on the caller calling canBeTracked first.
     */
    fun track() {
        providers.forEach { provider ->
            provider.track(this)
        }
    }

    object Splash : AnalyticsEvent()
    object DiscoverApp : AnalyticsEvent()
    object AccessApp : AnalyticsEvent()
    object AccessAppFinal : AnalyticsEvent()
    object PrivacyCustom : AnalyticsEvent()
    object PrivacyAccept : AnalyticsEvent()
    /**
     * Data subclasses carry the payload providers read. Object subclasses are singletons with no
     * data.
     */
    data class RegisterPregnant(val user: User) : AnalyticsEvent()
    data class RegisterChild(val user: User) : AnalyticsEvent()
    object AppClose : AnalyticsEvent()

    //MARK: Mail option
    object OptinMail : AnalyticsEvent()

    //MARK: Push
    data class OptinPush(val optin: Boolean) : AnalyticsEvent()

    //MARK: News
    data class NewsLink(val url: String) : AnalyticsEvent()

    object SwipeLeft : AnalyticsEvent()
    object SwipeRight : AnalyticsEvent()

    data class Category(val category: News.Category) : AnalyticsEvent()
    data class CategoryArticle(val category: News.Category, val article: News) : AnalyticsEvent()

    //MARK: Share
    data class Share(val url: String) : AnalyticsEvent()

    //MARK: CareLine
    object OpenCarelineFooter : AnalyticsEvent()
    data class OpenCarelineContact(val isPhone: Boolean) : AnalyticsEvent()
    object ValidateCarelinePhone : AnalyticsEvent()
    object ValidateCarelineEmail : AnalyticsEvent()

    //MARK: DeafAndHardOfHearing
    object DeafAndHardOfHearing : AnalyticsEvent()

    //MARK: Midwives
    object Midwives : AnalyticsEvent()

    //MARK: Experts
    object Experts : AnalyticsEvent()

    //MARK: Experiences
    object Experiences : AnalyticsEvent()
    /**
     * The type is fully qualified because the nested Experience class would otherwise shadow the
     * presentation Experience type.
     */
    data class Experience(val experience: com.garrezo.neufmois.experience.presentation.Experience) : AnalyticsEvent()

    //MARK: First steps
    object Announcement : AnalyticsEvent()
    object FinalizeAnnouncement : AnalyticsEvent()
    object Film : AnalyticsEvent()
    object FilmTakePicture : AnalyticsEvent()
    object FinalizeFilm : AnalyticsEvent()

    //MARK: Account
    object Account : AnalyticsEvent()
    object Disconnect : AnalyticsEvent()
    object DeleteAccount : AnalyticsEvent()
    data class UpdateAccount(val user: User) : AnalyticsEvent()

    //MARK: Birthday countdown
    data class BirthdayCountdown(val bDate: Date) : AnalyticsEvent()

    //MARK: FeedingTracker
    object FeedingTracker : AnalyticsEvent()
    object FeedingTrackerList : AnalyticsEvent()
    object NewBreastSession : AnalyticsEvent()
    object NewPastBreastSession : AnalyticsEvent()
    object NewBottleSession : AnalyticsEvent()
    object SaveComment : AnalyticsEvent()
    object ExportFeedingSessions : AnalyticsEvent()

    // Mark: Error
    data class ApiError(val log: ApiErrorLog) : AnalyticsEvent()
}
