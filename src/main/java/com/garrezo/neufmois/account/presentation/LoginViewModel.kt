/*
 * Turns AccountController results into LoginViewState snapshots for LoginFragment, with
 * BaseViewModel holding the controller and the default state. foldResultIntoState checks result
 * types in order and returns a copy that changes only the affected fields, so all other fields
 * carry over.
 */
package com.garrezo.neufmois.account.presentation

import com.garrezo.neufmois.account.domain.AccountAction
import com.garrezo.neufmois.account.domain.AccountController
import com.garrezo.neufmois.account.domain.AccountResult
import com.garrezo.neufmois.account.domain.ResetPasswordState
import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.OneTimeEvent

/**
 * LoggedIn and ResetPassword both replace error, which clears an error event left by an earlier
 * result; LoggingIn and ResettingPassword keep it.
 */
class LoginViewModel(
		controller: AccountController,
		defaultState: LoginViewState) : BaseViewModel<AccountAction, AccountResult, LoginViewState, AccountController>(
		controller,
		defaultState
) {

	/* Implementation. */

	override fun foldResultIntoState(result: AccountResult, state: LoginViewState): LoginViewState {

		// Return state by default.
		val updatedState = state

		// Loading.
		if (result is AccountResult.LoggingIn) return updatedState.copy(
				loading = true
		)

		// Event : logged in.
		if (result is AccountResult.LoggedIn) return updatedState.copy(
				loading = false,
				loggedIn = result.user?.let { OneTimeEvent(it) },
				error = result.error?.let { OneTimeEvent(it) }
		)

		// Event : authorized external login provider.
		if (result is AccountResult.AuthorizedExternalLoginProvider) {
			// With a null connectionUri, no later check matches this type, so the state is
			// returned unchanged.
			result.connectionUri?.let {
				return updatedState.copy(
						navigateToExternalLoginProvider = OneTimeEvent(it)
				)
			}
		}

		// Loading.
		if (result is AccountResult.ResettingPassword) return updatedState.copy(
				loading = true
		)

		// Event : password reset.
		if (result is AccountResult.ResetPassword) return updatedState.copy(
				loading = false,
				error = if (result.state is ResetPasswordState.Error
				) OneTimeEvent(result.state.error) else null,
				resetPasswordEvent = OneTimeEvent(result.state)
		)

		// Return default state.
		return updatedState
	}

}
