/*
 * An immutable snapshot rendered by LoginFragment: a loading flag plus four nullable one-shot
 * events, each null when there is nothing to act on.
 */
package com.garrezo.neufmois.account.presentation

import android.net.Uri
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.domain.ResetPasswordState
import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.OneTimeEvent

data class LoginViewState(
		val loading : Boolean,
		val loggedIn : OneTimeEvent<User>?,
		val error : OneTimeEvent<Throwable>?,
		val navigateToExternalLoginProvider : OneTimeEvent<Uri>?,
		val resetPasswordEvent : OneTimeEvent<ResetPasswordState>?
) : ViewStateType
