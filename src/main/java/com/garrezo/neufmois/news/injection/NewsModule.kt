/*
 * Koin module that builds a new NewsController per request and provides NewsViewModel, with each
 * constructor argument resolved from the container.
 */
package com.garrezo.neufmois.news.injection

import com.garrezo.neufmois.news.domain.NewsController
import com.garrezo.neufmois.news.presentation.NewsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val newsModule =
    module {
        factory { NewsController(get(), get()) }
        viewModel { NewsViewModel(get()) }
    }
