/*
 * Checks that the news repository answers from its cache while the content server fails, as long
 * as the settings keep the same news modification date. Once that date changes, the repository
 * must go back to the server.
 */
package com.garrezo.neufmois.news

import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.app.data.AppSettingsRepo
import com.garrezo.neufmois.news.data.NewsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsCacheTest {
    @get:Rule val app = AppRule()

    @Test
    fun newsAreReadFromTheCacheUntilTheServersModificationDateChanges() {
        val settingsRepo = GlobalContext.get().get<AppSettingsRepo>()
        val news = GlobalContext.get().get<NewsRepository>()
        val settings = settingsRepo.fetchAppSettings().toBlocking().value()
        assertEquals(42, news.fetchNewsWithAppSettings(settings).toBlocking().value().size)

        // with the same date, the cache answers while the server is down
        app.servers.content.setFailing(true)
        // While failing is set, every call to the stub answers 503, so these 42 items cannot come
        // from the server.
        assertEquals(42, news.fetchNewsWithAppSettings(settings).toBlocking().value().size)
        assertEquals(42, news.allNews.size)

        app.servers.content.setFailing(false)
        // settings() hands out the live object the stub answers from, so this property appears in
        // the next settings fetch. Failing is switched off first so that this fetch succeeds.
        app.servers.content.settings().addProperty("last_news_modif_date", "2026-12-10T08:00:00+0000")
        val changed = settingsRepo.fetchAppSettings().toBlocking().value()
        app.servers.content.setFailing(true)
        assertThrows(RuntimeException::class.java) { news.fetchNewsWithAppSettings(changed).toBlocking().value() }
    }
}
