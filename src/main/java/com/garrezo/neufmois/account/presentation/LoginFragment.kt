/*
 * Shows the sign-in screen and turns taps into AccountAction values for LoginViewModel, which
 * folds controller results into LoginViewState snapshots. onViewCreated subscribes render to the
 * state stream until the view is destroyed, then wires the buttons: email and password login,
 * password recovery, two external providers and two information links. render drives the progress
 * dialog and reacts to one-shot events by navigating after login, showing errors, opening the
 * provider's authorization URI in a Custom Tab and reporting password reset outcomes. Dialogs and
 * child fragments call back through the listener interfaces this class implements.
 */
package com.garrezo.neufmois.account.presentation

import android.app.ProgressDialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.domain.AccountAction
import com.garrezo.neufmois.account.domain.ResetPasswordState
import com.garrezo.neufmois.app.api.ExternalLoginProvider
import com.garrezo.neufmois.app.api.RcuApiException
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.app.util.QuickAlert
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.GenericDialogFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.base.util.getLocalizedMessage
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment
		: BaseFragment(),
		PresenterType<LoginViewModel, LoginViewState>,
		GenericDialogFragment.Listener,
		ExternalLoginProviderInterface,
		RecoverPasswordDialogFragment.Listener,
		LastLoginFragment.Listener
{
	/* Companion */

	companion object {

		/**
		 * Request codes passed to setTargetFragment for the signup warning dialog and the
		 * last-login fragment; no method here reads them back.
		 */
		private const val RequestGoToSignup: Int = 9000
		private const val RequestLastLogin: Int = 9001
	}

	// Connection flag
	private var isConnecting: Boolean = false

	/* Progress dialog. */
	private val mProgress: ProgressDialog by lazy {
		// Built on first access, so onDestroyView creates the dialog even if it was never shown.
		val progressDialog = ProgressDialog(activity)
		progressDialog.setTitle(R.string.general_loading)
		progressDialog.setMessage(getString(R.string.general_please_wait))
		progressDialog
	}

	/* Presenter. */

	override val viewModel: LoginViewModel by viewModel()

	override val layoutReference: Int = R.layout.fragment_login

	/* Lifecycle. */

	override fun onDestroyView() {
		// render only hides the dialog; dismissing it here, before super, releases it together
		// with the view.
		mProgress.dismiss()
		super.onDestroyView()
	}

	// The subscription ends at DESTROY_VIEW, so render, which calls requireActivity, never runs
	// after the view is gone; each recreated view subscribes again.
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Bind view model.
		viewModel.stateStream().takeUntil(
				lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW)
		).subscribe(::render)

		// Connect button.
		requireView().findViewById<MaterialButton>(R.id.connect_btn_validate).setOnClickListener {

			// Check flag.
			if (isConnecting) return@setOnClickListener

			// Get informations.
			val editTextLoginEmail = requireView().findViewById<EditText>(R.id.editTextLoginEmail)
			val editTextLoginPassword = requireView().findViewById<EditText>(R.id.editTextLoginPassword)
			// A blank field aborts the tap without feedback, and isConnecting stays false so the
			// user can try again.
			if (editTextLoginEmail.text.isBlank()) return@setOnClickListener
			val email = editTextLoginEmail.text.toString()
			if (editTextLoginPassword.text.isBlank()) return@setOnClickListener
			// The flag set next blocks repeated taps; only an error event in render clears it, so
			// after a login with no error further taps are ignored.
			val password = editTextLoginPassword.text.toString()

			// Set flag.
			isConnecting = true

			// Sign in.
			viewModel.process(AccountAction.Login(email, password))
		}

		// Forgot password button.
		requireView().findViewById<TextView>(R.id.connect_btn_forgot_password).setOnClickListener {
			val dialogFragment = RecoverPasswordDialogFragment()
			// This fragment becomes the dialog's target and implements its Listener, so the
			// entered email comes back through onRecoverPasswordPositiveClick.
			dialogFragment.setTargetFragment(this, -1)
			dialogFragment.show(parentFragmentManager, dialogFragment.javaClass.name)
		}

		// Facebook login button.
		requireView().findViewById<MaterialButton>(R.id.fragmentLoginFacebookButton).setOnClickListener {
			// The view model answers with AuthorizedExternalLoginProvider, whose URI reaches
			// render and opens in a Custom Tab; the returned code later arrives in
			// continueLoginExternalLoginProvider.
			viewModel.process(AccountAction.AuthorizeExternalLoginProvider(
					ExternalLoginProvider.FACEBOOK))
		}

		// Google login button.
		requireView().findViewById<MaterialButton>(R.id.fragmentLoginGoogleButton).setOnClickListener {
			// Same flow as the Facebook button; selectedProviderLogin also fires both buttons
			// programmatically.
			viewModel.process(AccountAction.AuthorizeExternalLoginProvider(
					ExternalLoginProvider.GOOGLE))
		}

		// CNIL information.
		requireView().findViewById<TextView>(R.id.fragmentLoginCnilButton).setOnClickListener {
			ActivityWelcome.navigateTo(requireActivity(),
							NavigationItem.NavigationItemIdentifier.PrivacyPolicy, NavigationItem.NavigationContext.Unknown)
		}

		// Rights information.
		requireView().findViewById<TextView>(R.id.fragmentLoginRightsButton).setOnClickListener {
			val builder = CustomTabsIntent.Builder()
			val customTabsIntent = builder.build()
			// The data-usage link opens in a Custom Tab, so the user leaves the app's screens but
			// not the task.
			customTabsIntent.launchUrl(requireActivity(), Uri.parse(getString(R.string.link_data_usage)))
		}

	}

	// loading is applied on every state, while each event branch runs only when its event is
	// non-null and consume() returns a value.
	override fun render(newState: LoginViewState) {

		// Progress display.
		if (newState.loading) mProgress.show()
		else mProgress.hide()

		// Logged in event.
		newState.loggedIn?.consume()?.let {

			// Navigate to welcome activity.
			ActivityWelcome.navigateTo(requireActivity(), NavigationItem.NavigationItemIdentifier.Today,
					NavigationItem.NavigationContext.Login)
		}

		// Error event.
		newState.error?.consume()?.let { error ->

			// Reset connection flag
			isConnecting = false

			// Handle specific error case.
			when (error) {

				is RcuApiException.NoContent -> {

					// Display warning.
					val dialog = GenericDialogFragment.create(
							null, getString(R.string.garrezo_error_rcu_signup))
					// NoContent gets a dialog whose neutral action, through
					// didSelectNeutralAction, sends the user to FirstStart; every other error gets
					// a plain alert.
					dialog.setTargetFragment(this, RequestGoToSignup)
					dialog.show(parentFragmentManager, dialog.javaClass.name)
				}

				// General case, display error.
				else -> {
					// orEmpty turns a null localized message into an alert with empty text.
					showMessage(error.getLocalizedMessage(requireActivity()).orEmpty())
				}

			}

		}

		// Navigate to external login provider.
		newState.navigateToExternalLoginProvider?.consume()?.let { uri ->
			val builder = CustomTabsIntent.Builder()
			val customTabsIntent = builder.build()
			customTabsIntent.launchUrl(requireActivity(), uri)
		}

		// Password reset event.
		newState.resetPasswordEvent?.consume()?.let { state ->
			when (state) {
				is ResetPasswordState.AccountDoesntExist -> {
					// view is checked instead of requireView, so a state rendered without a view
					// skips the snackbar rather than throwing.
					view?.let {
						val snackbar = Snackbar.make(it,
								R.string.reset_password_account_nonexistent, Snackbar.LENGTH_LONG)
						snackbar.setBackgroundTint(Color.RED)
						snackbar.setTextColor(Color.WHITE)
						snackbar.show()
					}
				}
				is ResetPasswordState.LastLoginSocial -> {
					val dialogFragment = LastLoginFragment.create(state.provider)
					dialogFragment.setTargetFragment(this, RequestLastLogin)
					// The fragment replaces the welcome container and goes on the back stack, so
					// Back returns to this login screen.
					parentFragmentManager
							.beginTransaction()
							.setCustomAnimations(R.anim.background_in, R.anim.background_out)
							.replace(R.id.welcome_container, dialogFragment)
							.addToBackStack(dialogFragment.javaClass.name)
							.commit()
				}
				is ResetPasswordState.ResetPassword -> {
					// Other reset states, including Error, which the view model also reports
					// through error, fall to the empty else.
					view?.let {
						Snackbar.make(it, R.string.reset_password_success,
								Snackbar.LENGTH_SHORT).show()
					}
				}
				else -> {}
			}
		}

	}

	/* External login provider interface. */

	override fun continueLoginExternalLoginProvider(authCode: String) {
		// The authorization code from the external provider is handed to the view model, which
		// continues the login.
		viewModel.process(AccountAction.ContinueLoginExternalLoginProvider(authCode))
	}

	/* Interface GenericDialogFragment Listener. */

	override fun didSelectNegativeAction(payload: String?) = Unit

	// Positive and negative choices are ignored; only the neutral choice acts.
	override fun didSelectPositiveAction(payload: String?) = Unit

	// Navigates to FirstStart whatever the payload and whichever dialog targeted this fragment.
	override fun didSelectNeutralAction(payload: String?) {
		ActivityWelcome.navigateTo(
				requireActivity(),
				NavigationItem.NavigationItemIdentifier.FirstStart,
				NavigationItem.NavigationContext.Unknown
		)
	}

	/**
	 * Display alert to show text with a single OK button.
	 */
	private fun showMessage(message: String) {
		// Used for every error except NoContent; the text comes from getLocalizedMessage in
		// render.
		QuickAlert(activity).apply {
			setMessage(message)
			setNeutralButton(getString(android.R.string.ok), null)
		}.show()
	}

	/* Recover dialog listener. */

	override fun onRecoverPasswordPositiveClick(dialog: RecoverPasswordDialogFragment) {
		val email = dialog.getEmail()
		// A null or blank email from the dialog is dropped without feedback.
		if (email == null || email.isBlank()) return
		viewModel.process(AccountAction.RecoverPassword(email))
	}

	override fun selectedProviderLogin(provider: ExternalLoginProvider) {
		// Clicking the matching button reuses its authorization flow; any other provider does
		// nothing.
		when (provider) {
			ExternalLoginProvider.FACEBOOK -> {
				requireView().findViewById<MaterialButton>(R.id.fragmentLoginFacebookButton).performClick()
			}
			ExternalLoginProvider.GOOGLE -> {
				requireView().findViewById<MaterialButton>(R.id.fragmentLoginGoogleButton).performClick()
			}
			else -> {}
		}
	}

}
