/*
 * Wires the account feature into Koin dependency injection. One UserRepository instance is shared,
 * the controllers are rebuilt on every injection, and each view model is registered with Koin's
 * viewModel definition. Each get() resolves a constructor argument by its parameter type from the
 * loaded modules.
 */
package com.garrezo.neufmois.account.injection

import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.account.domain.AccountController
import com.garrezo.neufmois.account.domain.MyAccountController
import com.garrezo.neufmois.account.presentation.LoginViewModel
import com.garrezo.neufmois.account.presentation.LoginViewState
import com.garrezo.neufmois.account.presentation.MyAccountViewModel
import com.garrezo.neufmois.account.presentation.RegisterBabyInfoViewModel
import com.garrezo.neufmois.account.presentation.RegisterBabyInfoViewState
import com.garrezo.neufmois.account.presentation.RegisterOkActivityViewModel
import com.garrezo.neufmois.account.presentation.RegisterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val accountModule = module {

    // single means every consumer receives the same repository instance.
    single { UserRepository(get(), get(), get(), get()) }

    // factory builds a new controller per injection, so view models never share one.
    factory { AccountController(get(), get()) }
    viewModel { RegisterViewModel(get()) }
    // The view model starts from a fixed state of false followed by two nulls.
    viewModel {
        RegisterBabyInfoViewModel(
            get(),
            RegisterBabyInfoViewState(
                false,
                null,
                null
            )
        )
    }
    viewModel { RegisterOkActivityViewModel(get()) }

    factory { MyAccountController(get(), get()) }
    viewModel { MyAccountViewModel(get()) }

    // The login state likewise starts as false followed by four nulls.
    viewModel {
        LoginViewModel(
            get(), LoginViewState(
                false,
                null,
                null,
                null,
                null
            )
        )
    }
}
