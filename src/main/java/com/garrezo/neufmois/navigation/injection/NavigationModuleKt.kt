/*
 * Registers Koin factories for the first-start controller and view model, so each injection
 * creates a new instance.
 */
@file:JvmName("NavigationModuleKt")

package com.garrezo.neufmois.navigation.injection

import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.account.domain.FirstStartController
import com.garrezo.neufmois.account.presentation.FirstStartViewModel
import com.garrezo.neufmois.account.presentation.FirstStartViewState
import org.koin.dsl.module

val navigationModule = module {

    factory { FirstStartController(get<UserRepository>()) }
    // Koin resolves the first get() by the parameter's type, and each view model starts from a
    // default FirstStartViewState.
    factory {
        FirstStartViewModel(
            get(),
            FirstStartViewState()
        )
    }
}
