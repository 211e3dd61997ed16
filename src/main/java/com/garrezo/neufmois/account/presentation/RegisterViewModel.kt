/*
 * View model for registration whose folding ignores every AccountResult: the state starts as an
 * empty RegisterViewState and each fold returns it unchanged.
 */
package com.garrezo.neufmois.account.presentation

import com.garrezo.neufmois.account.domain.AccountAction
import com.garrezo.neufmois.account.domain.AccountController
import com.garrezo.neufmois.account.domain.AccountResult
import com.garrezo.neufmois.base.presentation.BaseViewModel

class RegisterViewModel(controller: AccountController) : BaseViewModel<AccountAction, AccountResult, RegisterViewState, AccountController>(controller, RegisterViewState()) {
  override fun foldResultIntoState(result: AccountResult, state: RegisterViewState): RegisterViewState {
    return state
  }
}
