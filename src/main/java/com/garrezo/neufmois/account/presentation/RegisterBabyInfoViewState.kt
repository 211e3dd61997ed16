/*
 * Immutable state of the baby-info step, with the error and the next-step user each carried as a
 * OneTimeEvent.
 */
package com.garrezo.neufmois.account.presentation

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.OneTimeEvent

data class RegisterBabyInfoViewState(
    val loading: Boolean,
    val error: OneTimeEvent<Throwable>?,
    val goToNext: OneTimeEvent<User>?
) : ViewStateType {
}
