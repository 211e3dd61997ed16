/*
 * Koin module that declares view model factories; each get() fills a constructor argument by
 * looking up its type among the other Koin definitions.
 */
package com.garrezo.neufmois.app.injection

import com.garrezo.neufmois.experience.presentation.ActivityDetailExperienceViewModel
import com.garrezo.neufmois.experience.presentation.FragmentExperience6ViewModel
import com.garrezo.neufmois.film.presentation.FragmentMonFilmViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {

    viewModel { ActivityDetailExperienceViewModel() }

    viewModel { FragmentMonFilmViewModel(get()) }

    // Both get() calls are resolved by parameter type, so each type needs its own Koin definition.
    viewModel { FragmentExperience6ViewModel(get(), get()) }

}
