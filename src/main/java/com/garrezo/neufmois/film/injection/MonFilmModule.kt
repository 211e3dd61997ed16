/*
 * Koin bindings that build a new controller and view model on each injection, resolving
 * constructor arguments by type.
 */
package com.garrezo.neufmois.film.injection

import com.garrezo.neufmois.film.domain.MonFilmController
import com.garrezo.neufmois.film.presentation.MonFilmViewModel
import org.koin.dsl.module

val monFilmModule = module {
    factory { MonFilmController(get(), get(), get()) }
    factory { MonFilmViewModel(get()) }
}
