/*
 * Turns each first-start action into a repository call and reports progress and outcomes as
 * FirstStartResult values on resultRelay. processImpl handles every case of the sealed action
 * type. Each branch subscribes to a repository stream and reports a failure as a result value
 * instead of throwing.
 */
package com.garrezo.neufmois.account.domain

import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.app.api.ExternalLoginProvider
import com.garrezo.neufmois.base.domain.BaseController

class FirstStartController(private val userRepo: UserRepository) : BaseController<FirstStartAction, FirstStartResult>() {

    override fun processImpl(action: FirstStartAction) = when (action) {

        is FirstStartAction.SearchUser -> searchUser(action.email)

        is FirstStartAction.AuthorizeExternalLoginProvider -> authorizeExternalLoginProvider(action.provider)

        is FirstStartAction.PreloginExternalLoginProvider -> preloginExternalLoginProvider(action.authCode)

    }

    /**
     * SearchingUser is sent before subscribing. SearchedUser then has exists true when
     * totalResults is above zero (1 gives true, 0 gives false). On error, exists is null and the
     * error is carried.
     */
    private fun searchUser(email: String) {
        resultRelay.call(FirstStartResult.SearchingUser)
        userRepo.searchUser(email).subscribe(
                { response -> resultRelay.call(FirstStartResult.SearchedUser(response.totalResults > 0, null)) },
                { resultRelay.call(FirstStartResult.SearchedUser(null, it)) }
        )
    }

    /**
     * An error gives a null connectionUri with no error attached, so a consumer cannot tell a
     * failure from an empty result.
     */
    private fun authorizeExternalLoginProvider(provider: ExternalLoginProvider) {
        userRepo.authorizeExternalLoginProvider(provider).subscribe(
                { resultRelay.call(FirstStartResult.AuthorizedExternalLoginProvider(it.toNullable())) },
                { resultRelay.call(FirstStartResult.AuthorizedExternalLoginProvider(null)) }
        )
    }

    private fun preloginExternalLoginProvider(authCode: String) {
        // The access token from the login is not used; the user is fetched afterwards
        userRepo.loginExternalLoginProvider(authCode).flatMap { userRepo.getUserForExternalLoginProvider() }.subscribe(
                { resultRelay.call(FirstStartResult.PreloginExternalLoginProvider(it, null)) },
                { resultRelay.call(FirstStartResult.PreloginExternalLoginProvider(null, it)) }
        )
    }

}
