/*
 * Koin module that builds a new PageController for each request and injects it into
 * FragmentPageViewModel; getPageModule exposes the module.
 */
package com.garrezo.neufmois.page.injection

import com.garrezo.neufmois.page.domain.PageController
import com.garrezo.neufmois.page.presentation.FragmentPageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val pageModule = module {
    viewModel { FragmentPageViewModel(get()) }
    factory { PageController(get()) }
}

fun getPageModule() = pageModule
