/*
 * Runs the launch screen: it stores any push action from the intent, follows the view model's
 * state stream until the activity is destroyed, and asks for an autoconnect when the screen
 * starts. Rendering reacts to one event per field: a finished autoconnect triggers an
 * analytics-consent check, an error shows a store or retry dialog, a missing consent shows the
 * consent dialog, and a recorded consent or a goToNext event routes to the welcome or main screen.
 * Dialog button callbacks are matched by payload string to retrying, opening the store, accepting
 * all consent or opening the consent settings screen. The autoconnectComplete flag makes later
 * starts skip straight to the consent check.
 */
package com.garrezo.neufmois.app.presentation

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat

import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsConsent
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.analytics.presentation.AnalyticsConsentActivity
import com.garrezo.neufmois.app.api.NativeApiException
import com.garrezo.neufmois.app.data.PushActionRepository
import com.garrezo.neufmois.app.domain.SplashscreenAction
import com.garrezo.neufmois.app.util.NMThrowable
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import com.garrezo.neufmois.base.presentation.GenericDialogFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.base.util.getLocalizedMessage
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import com.urbanairship.UAirship

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Payload strings passed to each dialog; the listener callbacks below compare against them to know
 * which dialog's button was pressed.
 */
private const val DialogIdentifierPayloadStore = "DialogPlayStore"

private const val DialogIdentifierPayloadRetry = "DialogIdentifierPayloadRetry"

private const val DialogIdentifierPayloadConsent = "DialogAnalyticsConsent"

class ActivitySplashscreen : BaseAppCompatActivity(),
        PresenterType<ActivitySplashScreenViewModel, SplashscreenViewState>,
        GenericDialogFragment.Listener {
    override val viewModel: ActivitySplashScreenViewModel by viewModel()
    /**
     * Set once the view model reports a finished autoconnect; onStart reads it so that coming back
     * to this screen, for example from the consent settings screen, rechecks consent instead of
     * reconnecting.
     */
    private var autoconnectComplete = false
    private val pushActionRepository: PushActionRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splashscreen)
        // Stores a push action from the launching intent in the shared repository; onNewIntent
        // does the same for intents delivered while this activity is alive.
        testPushAction(intent)
        // The subscription ends on DESTROY, so render is not called on a destroyed activity.
        viewModel
                .stateStream()
                .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY))
                .subscribe(this::render)
        viewModel.process(SplashscreenAction.TrackSplash)
        UAirship.shared().pushManager.isPushTokenRegistrationEnabled = true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that goNext, which copies intent.data into the main-screen
        // intent, forwards the newest data.
        setIntent(intent)
        testPushAction(intent)
    }

    /**
     * A null intent, or one with no extractable action, leaves the repository's current action
     * unchanged.
     */
    private fun testPushAction(intent: Intent?) {
        intent?.let {
            PushAction.extractFromIntent(it)?.let { action ->
                pushActionRepository.pushAction = action
            }
        }
    }

    override fun onStart() {
        super.onStart()

        if (!autoconnectComplete) {
            retryAutoconnect()
        } else {
            checkAnalyticsConsent()
        }
    }

    override fun render(newState: SplashscreenViewState) {
        setLoading(newState.loading)
        // The comparison with true treats a null event the same as no event.
        if (newState.finishedAutoconnect?.consume() == true) {
            autoconnectComplete = true
            this.checkAnalyticsConsent()
        }
        // An invalid version shows a store dialog and MustRetry shows a retry dialog; any other
        // error still moves on to the consent check, so such a failure does not stop the launch.
        newState.error?.consume()?.let { error ->
            if (error is NMThrowable.InvalidVersion) {
                GenericDialogFragment.create(
                    GenericDialogFragment.GenericDialogFragmentType.NeutralOnly,
                    null,
                    getString(R.string.error_invalid_version),
                    DialogIdentifierPayloadStore,
                    null,
                    null,
                    null
                ).let { it.show(supportFragmentManager, it.javaClass.name) }
            } else if (error is NativeApiException.MustRetry) {
                GenericDialogFragment.create(
                    GenericDialogFragment.GenericDialogFragmentType.NeutralOnly,
                    null,
                    error.getLocalizedMessage(this),
                    DialogIdentifierPayloadRetry,
                    R.string.retry,
                    null,
                    null
                ).let { it.show(supportFragmentManager, it.javaClass.name) }
            } else {
                checkAnalyticsConsent()
            }
        }

        // A consent that converts to null means none has been recorded, so the dialog is shown;
        // any recorded consent, whatever it allows, moves on.
        newState.analyticsConsent?.consume()?.let { analyticsConsent ->
            if (analyticsConsent.toNullable() == null) {
                showConsent()
            } else {
                goNext()
            }
        }

        newState.goToNext?.consume()?.let {
            goNext()
        }
    }

    private fun retryAutoconnect() {
        viewModel.process(SplashscreenAction.Autoconnect)
    }

    private fun checkAnalyticsConsent() {
        viewModel.process(SplashscreenAction.CheckAnalyticsConsent)
    }

    private fun showConsent() {
        GenericDialogFragment.create(
                GenericDialogFragment.GenericDialogFragmentType.NegativePositive,
                getString(R.string.consent_alert_title),
                getString(R.string.consent_alert_message),
                DialogIdentifierPayloadConsent,
                null,
                R.string.consent_alert_action_accept_all,
                R.string.consent_alert_action_personalize
        ).let { it.show(supportFragmentManager, it.javaClass.name) }
    }

    private fun goNext() {
        // The user comes from the current view state: null sends the user to the welcome screen,
        // otherwise to the main screen with the intent data forwarded; both branches finish this
        // activity.
        val user = viewModel.currentState()?.user
        // Data collection is enabled and the push opt-in event is tracked on every call, before
        // either branch navigates away.
        UAirship.shared().setDataCollectionEnabled(true)
        AnalyticsEvent.OptinPush(NotificationManagerCompat.from(this).areNotificationsEnabled()).track()

        if (user == null) {
            startActivity(Intent(this, ActivityWelcome::class.java))
            finish()
        } else {
            Intent(this, ActivityMain::class.java).apply {
                data = intent.data
                startActivity(this)
            }
            finish()
        }
    }

    override fun didSelectNeutralAction(payload: String?) {
        when (payload) {
            DialogIdentifierPayloadRetry -> {
                retryAutoconnect()
            }
            DialogIdentifierPayloadStore -> {
                // Open the store page in the Play Store app when it can handle it
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                val packageManager = packageManager
                val list: MutableList<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
                for (res in list) {
                    val info: ActivityInfo = res.activityInfo
                    if (info.applicationInfo.packageName == "com.android.vending") {
                        val component = ComponentName(info.applicationInfo.packageName, info.name)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.component = component
                        startActivity(intent)
                        finish()
                        return
                    }
                }
                finish()
            }
        }
    }

    /**
     * Accepting all sets every consent flag to true and passes the result to the view model.
     */
    override fun didSelectPositiveAction(payload: String?) {
        when(payload) {
            DialogIdentifierPayloadConsent -> {
                val state = AnalyticsConsent(true, true, true)
                viewModel.process(SplashscreenAction.UpdateConsent(state))
            }
        }
    }

    override fun didSelectNegativeAction(payload: String?) {
        when(payload) {
            DialogIdentifierPayloadConsent -> {
                // Personalizing opens the consent screen; when the user comes back, onStart sees
                // autoconnectComplete and checks consent again.
                startActivity(AnalyticsConsentActivity.createIntent(this))
            }
        }
    }
}
