/*
 * Inputs the careline controller handles: loading the user, replacing the contact-period
 * selection, and submitting a question whose isPhoneMode flag decides whether periods and phone
 * number are validated.
 */
package com.garrezo.neufmois.careline.domain

import com.garrezo.neufmois.base.domain.ActionType
import com.garrezo.neufmois.careline.data.ContactPeriod

sealed class CarelineAction : ActionType {
	object LoadUser : CarelineAction()
	data class SendQuestion(
		val isPhoneMode: Boolean,
		val selectedContactPeriods: List<ContactPeriod>,
		val email: String,
		val phoneNumber: String?,
		val questionText: String
	) : CarelineAction()
	data class ChangeContactPeriodsSelection(
		val contactPeriods: List<ContactPeriod>
	) : CarelineAction()
}
