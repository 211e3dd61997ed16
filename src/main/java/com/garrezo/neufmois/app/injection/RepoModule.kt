/*
 * Koin module declaring each repository as a single, built on first request, with get() resolving
 * its constructor arguments.
 */
package com.garrezo.neufmois.app.injection

import android.content.Context
import com.garrezo.neufmois.app.data.AppSettingsRepo
import com.garrezo.neufmois.experience.data.ExperienceRepository
import com.garrezo.neufmois.feedingtracker.data.FeedingTrackerRepository
import com.garrezo.neufmois.film.data.FilmRepository
import com.garrezo.neufmois.news.data.NewsRepository
import com.garrezo.neufmois.page.data.PageRepo
import org.koin.dsl.module

/**
 * One shared instance of each repository, so every screen reads the same cached data.
 */
val repoModule = module {
    single { AppSettingsRepo(get()) }
    // The cache directory comes from the Context that Koin holds, so an Android context must be
    // registered at start-up.
    single { NewsRepository(get(), get<Context>().cacheDir, get()) }
    single { PageRepo(get()) }
    single { FilmRepository(get()) }
    single { ExperienceRepository(get()) }
    single { FeedingTrackerRepository(get(), get()) }
}
