/*
 * Turns each AccountResult coming through the shared BaseViewModel pipeline into a new
 * RegisterBabyInfoViewState. A creation in progress sets loading; a finished creation clears
 * loading and wraps any error or user in a OneTimeEvent. Every other result returns the state
 * unchanged.
 */
package com.garrezo.neufmois.account.presentation

import com.garrezo.neufmois.account.domain.AccountAction
import com.garrezo.neufmois.account.domain.AccountController
import com.garrezo.neufmois.account.domain.AccountResult
import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.OneTimeEvent

class RegisterBabyInfoViewModel (
    controller: AccountController,
    defaultViewState: RegisterBabyInfoViewState
) : BaseViewModel<AccountAction, AccountResult, RegisterBabyInfoViewState, AccountController>(
    controller,
    defaultViewState
) {

    override fun foldResultIntoState(result: AccountResult, state: RegisterBabyInfoViewState): RegisterBabyInfoViewState {
        return when(result) {
            is AccountResult.CreatingUser -> {
                state.copy(loading = true)
            }
            is AccountResult.CreatedUser -> {
                // Both fields are overwritten, so a null error or user clears any earlier event.
                state.copy(
                    loading = false,
                    error = result.error?.let { OneTimeEvent(it) },
                    goToNext = result.user?.let { OneTimeEvent(it) }
                )
            }
            else -> state
        }
    }
}
