/*
 * Holds the list the selector controller emits; as a data class, results with equal lists compare
 * equal.
 */
package com.garrezo.neufmois.careline.domain

import com.garrezo.neufmois.base.domain.ResultType
import com.garrezo.neufmois.careline.data.ContactPeriod

sealed class CarelineContactPeriodSelectorResult: ResultType {

    data class SelectedContactPeriods(val selectedContactPeriods: List<ContactPeriod>): CarelineContactPeriodSelectorResult()

}
