/*
 * Koin wiring of the announcement feature: one shared repository, with a fresh controller and view
 * model built on each request.
 */
package com.garrezo.neufmois.announcement.injection

import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.announcement.data.AnnouncementRepo
import com.garrezo.neufmois.announcement.domain.MonAnnonceController
import com.garrezo.neufmois.announcement.presentation.MonAnnonceViewModel
import com.garrezo.neufmois.news.data.NewsRepository
import org.koin.dsl.module

val announcementModule = module {
    // Single, so every controller shares one AnnouncementRepo instance.
    single { AnnouncementRepo() }
    // UserRepository and NewsRepository are not declared here; another loaded module must provide
    // them or resolution fails.
    factory { MonAnnonceController(get<UserRepository>(), get<NewsRepository>(), get<AnnouncementRepo>()) }
    factory { MonAnnonceViewModel(get<MonAnnonceController>()) }
}
