/*
 * Lists the outcomes of a password reset check: no account, a last login through an external
 * provider, reset allowed, or a failure.
 */
package com.garrezo.neufmois.account.domain

import com.garrezo.neufmois.app.api.ExternalLoginProvider

sealed class ResetPasswordState {

    object AccountDoesntExist: ResetPasswordState()
    data class LastLoginSocial(val provider: ExternalLoginProvider): ResetPasswordState()
    object ResetPassword: ResetPasswordState()
    data class Error(val error: Throwable): ResetPasswordState()
}
