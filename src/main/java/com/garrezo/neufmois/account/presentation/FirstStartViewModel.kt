/*
 * Turns each FirstStartResult into a new FirstStartViewState by copying the current one.
 * BaseViewModel supplies that state, starting from defaultState. SearchingUser switches the
 * loading flag on. SearchedUser switches it off and wraps either the existence answer or the error
 * in a OneTimeEvent. Authorization and pre-login results add navigation events that the fragment
 * consumes once.
 */
package com.garrezo.neufmois.account.presentation

import com.garrezo.neufmois.account.domain.FirstStartAction
import com.garrezo.neufmois.account.domain.FirstStartController
import com.garrezo.neufmois.account.domain.FirstStartResult
import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.OneTimeEvent

class FirstStartViewModel(
    controller: FirstStartController,
    defaultState: FirstStartViewState
) : BaseViewModel<FirstStartAction, FirstStartResult, FirstStartViewState, FirstStartController>(
    controller,
    defaultState
) {
    override fun foldResultIntoState(
        result: FirstStartResult,
        state: FirstStartViewState
    ): FirstStartViewState {
        return when (result) {
            is FirstStartResult.SearchingUser -> {
                state.copy(
                    searchingUser = true
                )
            }

            is FirstStartResult.SearchedUser -> {
                when {
                    // exists is checked first, so a result holding both exists and error reports
                    // only exists. If both are null, the state stays unchanged and searchingUser
                    // keeps its earlier value.
                    result.exists != null -> {
                        state.copy(
                            searchingUser = false,
                            userExistsEvent = OneTimeEvent(result.exists)
                        )
                    }

                    result.error != null -> {
                        state.copy(
                            searchingUser = false,
                            searchingUserErrorEvent = OneTimeEvent(result.error)
                        )
                    }

                    else -> state
                }
            }

            is FirstStartResult.AuthorizedExternalLoginProvider -> {
                when {
                    // Without a URI the state is returned unchanged, so no custom tab opens.
                    result.connectionUri != null -> {
                        state.copy(
                            navigateToExternalLoginProvider = OneTimeEvent(result.connectionUri)
                        )
                    }

                    else -> {
                        state
                    }
                }
            }

            is FirstStartResult.PreloginExternalLoginProvider -> {
                // A null ciamUser sets the event to null, which replaces any earlier event the
                // fragment has not yet consumed.
                state.copy(
                    navigateToRegisterExternalLoginEvent = result.ciamUser?.let { OneTimeEvent(it) }
                )
            }
        }
    }

}
