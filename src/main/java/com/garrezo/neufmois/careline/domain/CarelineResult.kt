/*
 * Results that report the loaded user, which may be null, a changed contact-period selection, a
 * validation error and the sending of a question. SendingQuestion is a singleton, and SentQuestion
 * holds a nullable Throwable.
 */
package com.garrezo.neufmois.careline.domain

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.base.domain.ResultType
import com.garrezo.neufmois.careline.data.ContactPeriod

sealed class CarelineResult: ResultType {
    data class LoadedUser(val user: User?): CarelineResult()
    data class ChangedContactPeriodsSelection(val contactPeriods: List<ContactPeriod>):
        CarelineResult()

    data class ValidationError(val error: CarelineError): CarelineResult()

    object SendingQuestion: CarelineResult()
    data class SentQuestion(val error: Throwable?): CarelineResult()

}
