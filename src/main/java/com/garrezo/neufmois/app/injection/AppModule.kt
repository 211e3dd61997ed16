/*
 * Koin module that wires the app's objects: `single` entries are built once and shared, `factory`
 * entries are rebuilt on every request. Each `get()` is resolved by the expected parameter type
 * from the container.
 */
package com.garrezo.neufmois.app.injection

import android.content.Context
import com.garrezo.neufmois.app.data.PushActionRepository
import com.garrezo.neufmois.app.data.Storage
import com.garrezo.neufmois.app.domain.SplashscreenController
import com.garrezo.neufmois.app.presentation.ActivityMainViewModel
import com.garrezo.neufmois.app.presentation.ActivitySplashScreenViewModel
import com.garrezo.neufmois.app.util.KeystoreProviderUtil
import org.koin.dsl.module

val appModule = module {
    single { SplashscreenController(get(),get(),get(),get(),get()) }
    single { PushActionRepository() }
    factory { ActivitySplashScreenViewModel(get()) }
    factory { ActivityMainViewModel(get()) }
    // `get<Context>()` fails unless some Koin module registers a Context.
    factory { get<Context>().getSharedPreferences("GarrezoGlobalPreferences", Context.MODE_PRIVATE) }
    single { Storage() }
    single { KeystoreProviderUtil(get()) }
}
