/*
 * Holds what the account screen renders: the baby date, gender and mail opt-in, whose non-null
 * defaults are Surprise and Unknown, plus a loading flag and nullable OneTimeEvent fields for
 * one-shot outcomes. MyAccountViewModel either copies this state or rebuilds it for each result.
 */
package com.garrezo.neufmois.account.presentation

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.OneTimeEvent
import java.util.Date

data class MyAccountViewState(
    val user: OneTimeEvent<User>? = null,
    val babyId: String? = null,
    val dueDate: Date? = null,
    val babyGender: User.Gender = User.Gender.Surprise,
    val optinMail: OptinType = OptinType.Unknown,
    val isLoading: Boolean = false,
    val success: OneTimeEvent<Boolean>? = null,
    val error: OneTimeEvent<Throwable>? = null,
    val showNoBabyMessage: OneTimeEvent<Boolean>? = null,
    val goNextDelete: OneTimeEvent<Boolean>? = null
) : ViewStateType
