/*
 * Three Koin modules, one per feeding-tracker screen, each pairing a factory controller with the
 * ViewModel that receives it through get().
 */
package com.garrezo.neufmois.feedingtracker.injection

import com.garrezo.neufmois.feedingtracker.domain.AddBottleController
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingController
import com.garrezo.neufmois.feedingtracker.domain.FeedingTrackerHomeController
import com.garrezo.neufmois.feedingtracker.presentation.addbottle.AddBottleViewModel
import com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding.AddBreastFeedingViewModel
import com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome.FeedingTrackerHomeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Factory scope for the controllers: each reads the profile id when built and owns its result
// relay, so two screens never share one.
val feedingTrackerHomeModule = module {
    // androidContext() requires an Android context set at Koin start-up, or resolution fails.
    factory { FeedingTrackerHomeController(get(), get(), androidContext()) }
    // The ViewModel's get() resolves the factory above, so each ViewModel receives a new
    // controller.
    viewModel { FeedingTrackerHomeViewModel(get()) }
}

val addBottleModule = module {
    factory { AddBottleController(get(), get(), androidContext()) }
    viewModel { AddBottleViewModel(get()) }
}

val addBreastFeedingModule = module {
    factory { AddBreastFeedingController(get(), get(), androidContext()) }
    viewModel { AddBreastFeedingViewModel(get()) }
}
