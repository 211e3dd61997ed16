/*
 * Holds the first-start screen's state: a flag for an ongoing user search, plus nullable one-time
 * events for its result, its error and two external-login navigations.
 */
package com.garrezo.neufmois.account.presentation

import android.net.Uri
import com.garrezo.neufmois.app.api.CiamApiResponse
import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.OneTimeEvent

data class FirstStartViewState(
    val searchingUser: Boolean = false,
    val userExistsEvent: OneTimeEvent<Boolean>? = null,
    val searchingUserErrorEvent: OneTimeEvent<Throwable>? = null,
    val navigateToExternalLoginProvider: OneTimeEvent<Uri>? = null,
    val navigateToRegisterExternalLoginEvent: OneTimeEvent<CiamApiResponse.User>? = null
) : ViewStateType
