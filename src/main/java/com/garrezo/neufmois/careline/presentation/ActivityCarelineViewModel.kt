/*
 * Keeps the careline screen's state by folding each CarelineResult from the controller into a new
 * copy of ViewState, starting from an empty ViewState() handed to BaseViewModel. Each result
 * changes only its own fields, so earlier values such as the loaded user or the selected periods
 * carry over into later states.
 */
package com.garrezo.neufmois.careline.presentation

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.careline.data.ContactPeriod
import com.garrezo.neufmois.careline.domain.ActivityCarelineController
import com.garrezo.neufmois.careline.domain.CarelineAction
import com.garrezo.neufmois.careline.domain.CarelineResult

class ActivityCarelineViewModel(
    controller: ActivityCarelineController
) : BaseViewModel<
    CarelineAction,
    CarelineResult,
    ActivityCarelineViewModel.ViewState,
    ActivityCarelineController
    >(controller, ViewState()) {

    override fun foldResultIntoState(
        result: CarelineResult,
        state: ViewState
    ): ViewState {
        // A ValidationError leaves isLoadingVisible as it was. SentQuestion hides loading and
        // reports success as the absence of an error: a null error gives success true with error
        // cleared, and a non-null error gives success false with that error.
        return when (result) {
            is CarelineResult.LoadedUser -> state.copy(
                user = result.user
            )
            is CarelineResult.ChangedContactPeriodsSelection -> state.copy(
                selectedContactPeriods = result.contactPeriods
            )
            is CarelineResult.ValidationError -> state.copy(
                error = OneTimeEvent(result.error)
            )
            is CarelineResult.SendingQuestion -> state.copy(
                isLoadingVisible = true
            )
            is CarelineResult.SentQuestion -> state.copy(
                isLoadingVisible = false,
                success = OneTimeEvent(result.error == null),
                error = result.error?.let { OneTimeEvent(it) }
            )
        }
    }

    // Success and error are wrapped in OneTimeEvent, while the selection, the user and the loading
    // flag are plain values that persist across states.
    data class ViewState(
        val selectedContactPeriods: List<ContactPeriod> = listOf(),
        val user: User? = null,
        val isLoadingVisible: Boolean = false,
        val success: OneTimeEvent<Boolean>? = null,
        val error: OneTimeEvent<Throwable>? = null
    ) : ViewStateType
}
