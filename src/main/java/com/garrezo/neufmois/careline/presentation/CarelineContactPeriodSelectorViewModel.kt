/*
 * Holds the state for the contact-period picker: every ContactPeriod constant as a choice, plus
 * the ones currently selected. BaseViewModel passes actions to the controller, and each result it
 * gets back is folded into the state here.
 */
package com.garrezo.neufmois.careline.presentation

import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.careline.data.ContactPeriod
import com.garrezo.neufmois.careline.domain.CarelineContactPeriodSelectorAction
import com.garrezo.neufmois.careline.domain.CarelineContactPeriodSelectorController
import com.garrezo.neufmois.careline.domain.CarelineContactPeriodSelectorResult

class CarelineContactPeriodSelectorViewModel(controller: CarelineContactPeriodSelectorController) : BaseViewModel<CarelineContactPeriodSelectorAction, CarelineContactPeriodSelectorResult, CarelineContactPeriodSelectorViewModel.ViewState, CarelineContactPeriodSelectorController>(
    controller, ViewState()
) {
    /**
     * SelectedContactPeriods is the only result case. It replaces the whole selected list and
     * leaves the choice list as it is.
     */
    override fun foldResultIntoState(result: CarelineContactPeriodSelectorResult, state: ViewState) = when (result) {
        is CarelineContactPeriodSelectorResult.SelectedContactPeriods -> state.copy(selectedContactPeriods = result.selectedContactPeriods)
    }

    /**
     * By default every enum constant is offered, in declaration order, and none is selected.
     */
    data class ViewState(
        val contactPeriods: List<ContactPeriod> = ContactPeriod.values().toList(),
        val selectedContactPeriods: List<ContactPeriod> = emptyList()
    ) : ViewStateType
}
