/*
 * Turns selector actions into a new contact-period list and publishes it through resultRelay,
 * which comes from BaseController. A direct selection passes its list through unchanged. A toggle
 * builds the list from the current selections the caller sends, so the caller must send the latest
 * list each time.
 */
package com.garrezo.neufmois.careline.domain

import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.careline.data.ContactPeriod

class CarelineContactPeriodSelectorController: BaseController<CarelineContactPeriodSelectorAction, CarelineContactPeriodSelectorResult>() {


    override fun processImpl(action: CarelineContactPeriodSelectorAction) {
        when (action) {
            is CarelineContactPeriodSelectorAction.SelectContactPeriods -> {
                resultRelay.call(CarelineContactPeriodSelectorResult.SelectedContactPeriods(action.selectedContactPeriods))
            }
            is CarelineContactPeriodSelectorAction.ToggleContactPeriodSelection -> {
                toggleSelection(action.contactPeriod, action.currentSelections)
            }
        }
    }

    /**
     * Toggling A in [A, B] yields [B], and toggling A again yields [B, A]: plus appends at the
     * end, and minus drops only the first match.
     */
    private fun toggleSelection(contactPeriodToToggle: ContactPeriod, currentSelections: List<ContactPeriod>) {

            if (currentSelections.contains(contactPeriodToToggle)) {
                resultRelay.call(
                    CarelineContactPeriodSelectorResult.SelectedContactPeriods(
                    currentSelections.minus(contactPeriodToToggle)
                ))
            } else {
                resultRelay.call(CarelineContactPeriodSelectorResult.SelectedContactPeriods(
                    currentSelections.plus(contactPeriodToToggle))
                )
            }
    }
}
