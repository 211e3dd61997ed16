/*
 * Immutable state for the screen shown after account creation; the view model derives each new
 * state with copy, starting from these defaults: no user, not loading, opt-in Unknown.
 */
package com.garrezo.neufmois.account.presentation

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.OneTimeEvent

import java.util.Date

data class RegisterOkActivityViewState(
  val loadedUser: OneTimeEvent<User>? = null,
  val babyId: String? = null,
  val dueDate: Date? = null,
  val loading: Boolean = false,
  val selectedOptinType: OptinType = OptinType.Unknown,

  val goToMainNavEvent: OneTimeEvent<Boolean>? = null
  // Les events ne servent que pour les actions ponctuelles

) : ViewStateType
