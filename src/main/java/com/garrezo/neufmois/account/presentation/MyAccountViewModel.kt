/*
 * Turns each MyAccountResult into the next MyAccountViewState for the account screen. It starts
 * from a default MyAccountViewState handed to BaseViewModel together with the controller. Results
 * that carry a loaded or updated user rebuild the whole state from that user. Edit results copy a
 * single field, and in-progress results only raise isLoading. One-shot outcomes (user, success,
 * error, no-baby message, post-delete navigation) are wrapped in OneTimeEvent.
 */
package com.garrezo.neufmois.account.presentation

import com.garrezo.neufmois.account.data.GarrezoUser
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.domain.MyAccountAction
import com.garrezo.neufmois.account.domain.MyAccountController
import com.garrezo.neufmois.account.domain.MyAccountResult
import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.OneTimeEvent

class MyAccountViewModel(controller: MyAccountController)
    : BaseViewModel<MyAccountAction,
                    MyAccountResult,
                    MyAccountViewState,
                    MyAccountController>(controller, MyAccountViewState()) {

    /**
     * Branches that call the MyAccountViewState constructor drop every earlier event field.
     * Branches that use state.copy keep them, so an old error event survives a later ChangedDate.
     */
    override fun foldResultIntoState(
        result: MyAccountResult,
        state: MyAccountViewState
    ): MyAccountViewState {
        // The when is used as an expression without an else, so it must cover every
        // MyAccountResult type. A new result type needs a branch here. For DeletedUser, exactly
        // one of error or goNextDelete is set.
        return when(result) {
            is MyAccountResult.LoadedUser ->
                MyAccountViewState(
                    user = result.user?.let { OneTimeEvent(it) },
                    babyId = (result.user as? GarrezoUser)?.babyId,
                    dueDate = result.user?.babyDateOfBirth,
                    babyGender = result.user?.babyGender ?: User.Gender.Surprise,
                    optinMail = result.user?.optInMail ?: OptinType.Unknown,
                    isLoading = false,
                    showNoBabyMessage = OneTimeEvent(result.user?.babyDateOfBirth == null)
                )
            is MyAccountResult.ChangedDate -> state.copy(dueDate = result.date)
            is MyAccountResult.ChangedGender -> state.copy(babyGender = result.gender)
            is MyAccountResult.ChangedOptInMail -> state.copy(optinMail = result.optinMail)
            is MyAccountResult.UpdatingUser -> state.copy(isLoading = true)
            is MyAccountResult.UpdatedUser ->
                result.error?.let {
                    // A failed update keeps the edited date, gender and opt-in and only stops
                    // loading. A successful update rebuilds the state from result.user the same
                    // way LoadedUser does, but it sets success instead of showNoBabyMessage. For
                    // example, a null user gives Surprise and Unknown.
                    state.copy(isLoading = false, error = OneTimeEvent(it))
                } ?: MyAccountViewState(
                    user = result.user?.let { OneTimeEvent(it) },
                    babyId = (result.user as? GarrezoUser)?.babyId,
                    dueDate = result.user?.babyDateOfBirth,
                    babyGender = result.user?.babyGender ?: User.Gender.Surprise,
                    optinMail = result.user?.optInMail ?: OptinType.Unknown,
                    isLoading = false,
                    success = OneTimeEvent(true)
                )
            is MyAccountResult.DeletingUser -> state.copy(isLoading = true)
            is MyAccountResult.DeletedUser -> state.copy(
                isLoading = false,
                error = result.error?.let { OneTimeEvent(it) },
                goNextDelete = if (result.error == null) OneTimeEvent(true) else null
            )
        }
    }
}
