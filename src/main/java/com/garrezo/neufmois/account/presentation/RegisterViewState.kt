/*
 * Empty state with no fields, used by RegisterViewModel.
 */
package com.garrezo.neufmois.account.presentation

import com.garrezo.neufmois.base.presentation.ViewStateType

class RegisterViewState : ViewStateType
