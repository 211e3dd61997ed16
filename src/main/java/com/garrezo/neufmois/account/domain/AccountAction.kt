/*
 * Defines a closed set of account requests, each a data class holding the inputs for one operation
 * and typed as an ActionType.
 */
package com.garrezo.neufmois.account.domain

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.app.api.ExternalLoginProvider
import com.garrezo.neufmois.base.domain.ActionType
import java.util.Date

sealed class AccountAction : ActionType {
    data class Create(
        val username: String,
        val password: String,
        val firstName: String,
        val lastName: String,
        val dueDate: Date,
        val babyName: String?,
        val babyGender: User.Gender?
    ) : AccountAction()
    data class Login(val username: String, val password: String) : AccountAction()
    data class AuthorizeExternalLoginProvider(val provider: ExternalLoginProvider) : AccountAction()
    /**
     * Holds only the authorization code and names no provider.
     */
    data class ContinueLoginExternalLoginProvider(val authCode: String) : AccountAction()
    /**
     * Mirrors Create but has no password field; baby name and gender stay nullable.
     */
    data class CreateExternalLoginProvider(
        val username: String,
        val firstName: String,
        val lastName: String,
        val dueDate: Date,
        val babyName: String?,
        val babyGender: User.Gender?
    ) : AccountAction()
    /**
     * Identifies the account by email rather than by username.
     */
    data class RecoverPassword(val email: String) : AccountAction()
}
