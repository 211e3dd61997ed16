/*
 * Lists, as ResultType values, the outcomes of account work: a loaded user, a changed date, gender
 * or mail opt-in, and the start and end of updates and deletions.
 */
package com.garrezo.neufmois.account.domain

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.base.domain.ResultType
import java.util.Date

sealed class MyAccountResult: ResultType
{
    data class LoadedUser(val user: User?): MyAccountResult()
    data class ChangedDate(val date: Date): MyAccountResult()
    data class ChangedGender(val gender: User.Gender): MyAccountResult()
    data class ChangedOptInMail(val optinMail: OptinType): MyAccountResult()
    object UpdatingUser: MyAccountResult()
    // Both fields are nullable, so this one type carries either the updated user or the failure.
    data class UpdatedUser(val user: User?, val error: Throwable?): MyAccountResult()
    object DeletingUser: MyAccountResult()
    data class DeletedUser(val error: Throwable?): MyAccountResult()
}
