/*
 * Registers the analytics dependencies with Koin; because createdAtStart is false, they are built
 * lazily.
 */
package com.garrezo.neufmois.analytics.injection

import com.garrezo.neufmois.analytics.data.AnalyticsHelper
import com.garrezo.neufmois.analytics.domain.AnalyticsController
import com.garrezo.neufmois.analytics.presentation.AnalyticsConsentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val analyticsModule = module(createdAtStart = false) {
    // Being a single, initialize runs once on first injection, and its result is shared by every
    // dependent.
    single { AnalyticsHelper.initialize(get()) }
    single { AnalyticsController(get()) }
    viewModel { AnalyticsConsentViewModel(get()) }
}
