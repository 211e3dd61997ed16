/*
 * Registers Koin bindings for the careline feature, so that each view model receives a newly built
 * controller. Context, NativeService and UserRepository are not bound here, so another loaded
 * module must supply them or resolution fails.
 */
package com.garrezo.neufmois.careline.injection

import android.content.Context
import com.garrezo.neufmois.app.api.NativeService
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.app.util.ErrorFactory
import com.garrezo.neufmois.careline.data.QuestionRepository
import com.garrezo.neufmois.careline.domain.ActivityCarelineController
import com.garrezo.neufmois.careline.domain.CarelineContactPeriodSelectorController
import com.garrezo.neufmois.careline.presentation.ActivityCarelineViewModel
import com.garrezo.neufmois.careline.presentation.CarelineContactPeriodSelectorViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val carelineModule = module {
    factory { ErrorFactory(get<Context>()).Careline() }
    // Single, so every controller shares one repository.
    single { QuestionRepository(get<NativeService>()) }
    factory { ActivityCarelineController(get<UserRepository>(), get<QuestionRepository>(), get<ErrorFactory.Careline>()) }
    viewModel { ActivityCarelineViewModel(get<ActivityCarelineController>()) }

    // Has no dependencies, and factory gives each view model its own controller.
    factory { CarelineContactPeriodSelectorController() }
    viewModel { CarelineContactPeriodSelectorViewModel(get<CarelineContactPeriodSelectorController>()) }
}
