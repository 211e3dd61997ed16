/*
 * Folds MyAccountController results into RegisterOkActivityViewState for the screen shown after
 * account creation. Only a loaded user, an opt-in change and the two update stages produce a new
 * state; every other result returns the state unchanged.
 */
package com.garrezo.neufmois.account.presentation

import com.garrezo.neufmois.account.data.GarrezoUser
import com.garrezo.neufmois.account.domain.MyAccountAction
import com.garrezo.neufmois.account.domain.MyAccountController
import com.garrezo.neufmois.account.domain.MyAccountResult
import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.OneTimeEvent

class RegisterOkActivityViewModel(controller: MyAccountController) : BaseViewModel<MyAccountAction, MyAccountResult, RegisterOkActivityViewState, MyAccountController>(controller, RegisterOkActivityViewState()) {

  override fun foldResultIntoState(result: MyAccountResult, state: RegisterOkActivityViewState): RegisterOkActivityViewState {
    return when (result) {
      is MyAccountResult.LoadedUser -> {
        // A null user leaves the state unchanged; babyId is set only for a GarrezoUser, and a
        // missing opt-in becomes Unknown.
        result.user?.let { user ->
          state.copy(
            loadedUser = OneTimeEvent(user),
            babyId = (user as? GarrezoUser)?.babyId,
            dueDate = user.babyDateOfBirth,
            selectedOptinType = user.optInMail ?: OptinType.Unknown)
        } ?: state
      }
      is MyAccountResult.ChangedOptInMail -> {
        // Overwrites the selection only, leaving loading and the loaded fields as they were.
        state.copy(selectedOptinType = result.optinMail)
      }
      is MyAccountResult.UpdatingUser -> {
        // loading stays true from UpdatingUser until UpdatedUser arrives.
        state.copy(loading = true)
      }
      is MyAccountResult.UpdatedUser -> {
        // Clearing loading and setting goToMainNavEvent in one copy lets render open the main
        // screen once the update ends.
        state.copy(loading = false, goToMainNavEvent = OneTimeEvent(true))
      }
      else -> state
    }
  }
}
