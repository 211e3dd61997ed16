/*
 * Follows the app's launch through ActivitySplashscreen. The splash shows a GenericDialogFragment,
 * which asks for consent, demands an update or offers a retry. Once that dialog is answered, the
 * splash finishes and starts the next activity. genericDialog waits for that fragment and returns
 * its AlertDialog, and startAndAcceptConsent accepts the consent and returns the intent the splash
 * started. The tests check where fresh and signed-up users land, that saved consent is not asked
 * again, the stored consent and UAirship state, and the update and retry cases set up through
 * app.servers.content.
 */
package com.garrezo.neufmois.app

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsConsent
import com.garrezo.neufmois.analytics.data.AnalyticsHelper
import com.garrezo.neufmois.analytics.presentation.AnalyticsConsentActivity
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.ActivitySplashscreen
import com.garrezo.neufmois.base.presentation.GenericDialogFragment
import com.garrezo.neufmois.idleUntil
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The open dialog of [GenericDialogFragment] on [activity], once autoconnect has answered. */
fun genericDialog(activity: FragmentActivity): AlertDialog {
    // The dialog fragment is added only after asynchronous work, so this polls until it is
    // present. The lookup that follows then cannot fail for lack of one.
    idleUntil { activity.supportFragmentManager.fragments.any { it is GenericDialogFragment } }
    // The cast fails if the fragment's dialog is not an AlertDialog.
    return (activity.supportFragmentManager.fragments.first { it is GenericDialogFragment } as GenericDialogFragment)
        .dialog as AlertDialog
}

/** The message a dialog shows. */
fun AlertDialog.message(): String = shadowOf(this).message.toString()

/** Starts the launcher, accepts all in the consent dialog and gives the activity the splash screen opened. */
fun startAndAcceptConsent(): Intent {
    val splash = Robolectric.buildActivity(ActivitySplashscreen::class.java).setup().get()
    val consent = genericDialog(splash)
    // On a fresh start, the first dialog must be the consent question.
    assertEquals(splash.getString(R.string.consent_alert_message), consent.message())
    consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    // Accepting makes the splash finish, and its started intent is read only after that.
    idleUntil { splash.isFinishing }
    return shadowOf(splash).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun freshUserAcceptsAllAndLandsOnWelcome() {
        val next = startAndAcceptConsent()
        assertEquals(ActivityWelcome::class.java.name, next.component?.className)
        // Accepting all stores a consent with all three flags set to true.
        assertEquals(AnalyticsConsent(true, true, true), GlobalContext.get().get<AnalyticsHelper>().getCurrentConsent())
        with(UAirship.shared()) {
            // After accepting all, the action registry's unregistered names must be exactly these
            // two.
            assertEquals(setOf("open_external_url_action", "^u"), actionRegistry.unregisteredNames)
            // User notifications, push token registration and data collection must all be on.
            assertTrue(pushManager.isUserNotificationsEnabled && pushManager.isPushTokenRegistrationEnabled && isDataCollectionEnabled)
        }
    }

    @Test
    fun aSavedConsentIsNotAskedAgain() {
        // The first launch stores the consent, so the second launch finds it already saved.
        startAndAcceptConsent()
        val splash = Robolectric.buildActivity(ActivitySplashscreen::class.java).setup().get()
        idleUntil { splash.isFinishing }
        // The second splash shows no dialog at all and goes straight to the welcome screen.
        assertTrue(splash.supportFragmentManager.fragments.none { it is GenericDialogFragment })
        assertEquals(ActivityWelcome::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun signedUpUserLandsOnMainAndTheFetchedProfileSetsTheAccountAttributes() {
        app.signUp()
        // Clears the channel attributes, so the checks below see only what this launch writes.
        UAirship.shared().channel.attributes.clear()
        assertEquals(ActivityMain::class.java.name, startAndAcceptConsent().component?.className)
        // The first name from the fetched profile is written under prenom_ma.
        assertEquals("Marie", UAirship.shared().channel.attributes["prenom_ma"])
        assertTrue(UAirship.shared().channel.attributes.keys.containsAll(listOf("date_acc_prev", "prenom_be", "sexe_be", "optin_email")))
    }

    @Test
    fun personalizeOpensTheConsentScreen() {
        val splash = Robolectric.buildActivity(ActivitySplashscreen::class.java).setup().get()
        // The negative button is the one that leads to the consent settings screen.
        genericDialog(splash).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AnalyticsConsentActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun minimumVersionAboveTheAppsForcesTheUpdate() {
        // The content server reports 2.5 as the minimum version, which makes the splash demand an
        // update.
        app.servers.content.setMinimumVersion("2.5")
        val splash = Robolectric.buildActivity(ActivitySplashscreen::class.java).setup().get()
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${splash.packageName}"))
        // Registers a store activity that answers VIEW intents with the market scheme, so the
        // update button has an activity to resolve.
        val playStore = ComponentName("com.android.vending", "Store")
        shadowOf(splash.packageManager).apply {
            addActivityIfNotPresent(playStore)
            addIntentFilterForActivity(playStore, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("market") })
        }
        val dialog = genericDialog(splash)
        assertEquals(splash.getString(R.string.error_invalid_version), dialog.message())
        // The neutral button opens the store page for this package.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(playStore, opened.component)
        assertEquals(store.data, opened.data)
        // After sending the user to the store, the splash finishes.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun failingContentServerOffersRetryWhichRunsAutoconnectAgain() {
        // With the content server failing, the splash offers a retry instead of the consent
        // question.
        app.servers.content.setFailing(true)
        val splash = Robolectric.buildActivity(ActivitySplashscreen::class.java).setup().get()
        val retry = genericDialog(splash)
        assertEquals(splash.getString(R.string.retry), retry.getButton(AlertDialog.BUTTON_NEUTRAL).text.toString())
        // The server is restored before the click, so the retried autoconnect succeeds.
        app.servers.content.setFailing(false)
        retry.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // Waits until the retry dialog is gone and a GenericDialogFragment is present again.
        idleUntil { !retry.isShowing && splash.supportFragmentManager.fragments.any { it is GenericDialogFragment } }
        // The successful retry leads to the consent question, as on a normal start.
        assertEquals(splash.getString(R.string.consent_alert_message), genericDialog(splash).message())
    }
}
