/*
 * Inputs for a contact-period selector: replace the whole selection, or toggle one period while
 * passing the current selections along with it.
 */
package com.garrezo.neufmois.careline.domain

import com.garrezo.neufmois.base.domain.ActionType
import com.garrezo.neufmois.careline.data.ContactPeriod

sealed class CarelineContactPeriodSelectorAction : ActionType {
	data class SelectContactPeriods(
		val selectedContactPeriods: List<ContactPeriod>
	) : CarelineContactPeriodSelectorAction()
	data class ToggleContactPeriodSelection(
		val contactPeriod: ContactPeriod,
		val currentSelections: List<ContactPeriod>
	) : CarelineContactPeriodSelectorAction()
}
