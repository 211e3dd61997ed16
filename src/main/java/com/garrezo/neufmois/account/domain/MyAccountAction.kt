/*
 * Defines the actions the account controller accepts. These are loading the stored user, echoing
 * single-field edits (due date, gender, mail opt-in), submitting a full profile update,
 * disconnecting and deleting the account.
 */
package com.garrezo.neufmois.account.domain

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.base.domain.ActionType
import java.util.Date

sealed class MyAccountAction : ActionType {
    object LoadUser : MyAccountAction()
    data class ChangeDate(val date: Date) : MyAccountAction()
    data class ChangeGender(val gender: User.Gender) : MyAccountAction()
    data class ChangeOptInMail(val optinMail: OptinType) : MyAccountAction()

    /**
     * Every field except optinMail is nullable, and the controller copies all of them in this
     * order into ApiParams.RcuUpdate.
     */
    data class UpdateUser(
            val firstName: String?,
            val lastName: String?,
            val email: String?,
            val babyId: String?,
            val dueDate: Date?,
            val babyName: String?,
            val babyGender: User.Gender?,
            val postalCode: String?,
            val city: String?,
            val phone: String?,
            val optinMail: OptinType
    ) : MyAccountAction()

    object Disconnect : MyAccountAction()
    object Delete : MyAccountAction()
}
