/*
 * Outcome states posted by the account controller: an in-progress object precedes each creation,
 * sign-in or reset, and is followed by one data result.
 */
package com.garrezo.neufmois.account.domain

import android.net.Uri
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.base.domain.ResultType

sealed class AccountResult: ResultType {
    object CreatingUser: AccountResult()
    /**
     * Exactly one of user or error is set per result.
     */
    data class CreatedUser(val user: User?, val error: Throwable?): AccountResult()
    object LoggingIn: AccountResult()
    data class LoggedIn(val user: User?, val error: Throwable?): AccountResult()
    data class AuthorizedExternalLoginProvider(val connectionUri: Uri?): AccountResult()
    object ResettingPassword: AccountResult()
    data class ResetPassword(val state: ResetPasswordState): AccountResult()
}
