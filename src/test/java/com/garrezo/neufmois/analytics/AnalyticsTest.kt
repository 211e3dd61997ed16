/*
 * Covers the analytics consent flow and event routing under Robolectric. The splash shows a
 * consent alert. Its positive button saves all four TCPrivacy categories and starts
 * ActivityWelcome, while its negative button opens AnalyticsConsentActivity, after which the
 * splash goes on to welcome when it is resumed. The started and consentDialogs helpers find the
 * next launched intent and the consent alerts by their message. The last test swaps in the
 * FirebaseEvents shadow to record which event names reach Firebase under each consent.
 */
package com.garrezo.neufmois.analytics

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsConsent
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.analytics.data.AnalyticsHelper
import com.garrezo.neufmois.analytics.data.ApiErrorLog
import com.garrezo.neufmois.analytics.presentation.AnalyticsConsentActivity
import com.garrezo.neufmois.app.presentation.ActivitySplashscreen
import com.garrezo.neufmois.app.presentation.WebViewActivity
import com.garrezo.neufmois.databinding.ActivityAnalyticsConsentBinding
import com.garrezo.neufmois.idleUntil
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import com.google.firebase.analytics.FirebaseAnalytics
import com.tagcommander.lib.privacy.TCPrivacy
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @get:Rule val app = AppRule()

    private fun started(activity: Activity): Intent {
        var intent: Intent? = null
        // The intent is captured inside the predicate because nextStartedActivity removes it from
        // the queue.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * ShadowDialog keeps every dialog shown during the test, including closed ones, so callers
     * filter on isShowing and can count past alerts.
     */
    private fun consentDialogs(splash: Activity) = ShadowDialog.getShownDialogs()
        .filter { it is AlertDialog && shadowOf(it).message == splash.getString(R.string.consent_alert_message) }

    /** The splash screen's consent dialog, once it shows. */
    private fun consentDialog(splash: Activity): AlertDialog {
        idleUntil { consentDialogs(splash).any { it.isShowing } }
        return consentDialogs(splash).last { it.isShowing } as AlertDialog
    }

    @Test
    fun acceptingAllAtFirstLaunchSavesTheConsentAndALaterLaunchDoesNotAskAgain() {
        val splash = Robolectric.buildActivity(ActivitySplashscreen::class.java).setup().get()
        consentDialog(splash).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(ActivityWelcome::class.java.name, started(splash).component!!.className)
        assertEquals(mapOf("PRIVACY_CAT_1" to "1", "PRIVACY_CAT_2" to "1", "PRIVACY_CAT_3" to "1", "PRIVACY_CAT_4" to "1"),
            TCPrivacy.getInstance().consent)

        val later = Robolectric.buildActivity(ActivitySplashscreen::class.java).setup().get()
        assertEquals(ActivityWelcome::class.java.name, started(later).component!!.className)
        // Across both launches only one consent alert was ever shown, so the second splash did not
        // ask.
        assertEquals(1, consentDialogs(later).size)
    }

    @Test
    fun theConsentScreenShowsExplainsAndSavesTheChoiceThenTheSplashGoesOn() {
        val splashController = Robolectric.buildActivity(ActivitySplashscreen::class.java).setup()
        val splash = splashController.get()
        consentDialog(splash).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val screenController = Robolectric.buildActivity(AnalyticsConsentActivity::class.java, started(splash)).setup()
        val screen = screenController.get()
        // Binds to the first child of the content view, the root of the activity's layout, so
        // views are reached through the binding.
        val binding = ActivityAnalyticsConsentBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Both switches must sit on refuse. The wait lets them settle after setup before they are
        // checked.
        idleUntil { binding.statisticsSwitch.checkedButtonId == binding.statisticsRefuse.id }
        assertEquals(binding.targetedRefuse.id, binding.targetedSwitch.checkedButtonId)

        // Tapping a title shows its own explanation and hides the other one.
        binding.statisticsTitle.performClick()
        assertEquals(View.VISIBLE, binding.statisticsExplanation.visibility)
        binding.targetedTitle.performClick()
        assertEquals(View.GONE, binding.statisticsExplanation.visibility)
        assertEquals(View.VISIBLE, binding.targetedExplanation.visibility)

        binding.activityAnalyticsConsentCookiePolicyLink.performClick()
        assertEquals(WebViewActivity::class.java.name, started(screen).component!!.className)

        binding.statisticsAccept.performClick()
        binding.activityAnalyticsConsentValidate.performClick()
        idleUntil { screen.isFinishing }
        // Accepting statistics alone is saved as AnalyticsConsent(true, false, false).
        assertEquals(AnalyticsConsent(true, false, false), AnalyticsHelper.getInstance().getCurrentConsent())

        // Taking the splash through pause, stop, restart and resume brings it back to the front,
        // where it starts ActivityWelcome.
        splashController.pause().stop().restart().resume()
        assertEquals(ActivityWelcome::class.java.name, started(splash).component!!.className)
    }

    @Test
    @Config(shadows = [FirebaseEvents::class], instrumentedPackages = ["com.google.firebase.analytics"])
    fun eventsGoToAirshipAndToFirebaseOnlyAsTheStatisticsConsentAllows() {
        // logged lives in a companion object and outlasts a test, so it is cleared first.
        FirebaseEvents.logged.clear()
        val apiError = AnalyticsEvent.ApiError(ApiErrorLog(null, ApiErrorLog.ErrorType.GENERAL, 500, "v4/profile/show", null, null))
        val helper = GlobalContext.get().get<AnalyticsHelper>()
        // Eight calls across three consent states: none saved, (false, true, true) and (true,
        // false, false). Only one api_error and the SPLASH tracked under (true, false, false)
        // reach Firebase, in that order. OptinPush(true) adds no name to the list but sets the
        // Airship attribute enabled_notifs to "true".
        AnalyticsEvent.Splash.track()
        apiError.track()
        helper.updateConsent(AnalyticsConsent(false, true, true))
        AnalyticsEvent.Splash.track()
        apiError.track()
        helper.updateConsent(AnalyticsConsent(true, false, false))
        AnalyticsEvent.Splash.track()
        AnalyticsEvent.OptinPush(true).track()
        assertEquals(listOf("api_error", "SPLASH"), FirebaseEvents.logged)
        assertEquals("true", UAirship.shared().channel.attributes["enabled_notifs"])
    }
}

/** Records the events the app hands to Firebase, which keeps nothing a test can read. */
@Implements(FirebaseAnalytics::class)
class FirebaseEvents {
    /**
     * Robolectric builds a shadow per shadowed object, so the record sits in the companion, where
     * the test can read it.
     */
    companion object {
        val logged = mutableListOf<String>()
    }

    @Implementation
    fun logEvent(name: String, @Suppress("UNUSED_PARAMETER") params: Bundle?) {
        // Only the event name is kept; the parameters are ignored.
        logged += name
    }
}
