/*
 * Defines the three requests the first-start flow can make: look up a user by email, start an
 * external provider's authorization, and exchange its auth code.
 */
package com.garrezo.neufmois.account.domain

import com.garrezo.neufmois.app.api.ExternalLoginProvider
import com.garrezo.neufmois.base.domain.ActionType

sealed class FirstStartAction: ActionType {
  data class SearchUser(val email: String): FirstStartAction()
  data class AuthorizeExternalLoginProvider(val provider: ExternalLoginProvider): FirstStartAction()
  data class PreloginExternalLoginProvider(val authCode: String): FirstStartAction()
}
