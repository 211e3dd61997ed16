/*
 * Loads the news list and selects from it the items that fit the user's current day.
 * fetchNewsWithAppSettings reads a JSON cache file when the stored sync marker matches the
 * settings' modification date. Otherwise it fetches from the native API, keeps only days 31 to 437
 * sorted by day, rewrites the cache and updates the marker. The result is held in allNews, which
 * both query methods read, so they see an empty list until a fetch has succeeded.
 * calculateDistanceToDueDate sets the offset that newsForCurrentPeriodWithCategory turns into the
 * current day, so call it before querying.
 */
package com.garrezo.neufmois.news.data

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.app.api.NativeService
import com.garrezo.neufmois.app.data.AppSettings
import com.garrezo.neufmois.app.data.Storage
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import org.joda.time.Days
import org.joda.time.LocalDate
import rx.Single
import timber.log.Timber
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date

class NewsRepository(private val nativeApi: NativeService, private val cacheDirectory: File, private val storage: Storage) {
    companion object {
        private const val NewsCacheFilename = "news.json"

        const val FirstNewsDay = 31
        const val LastNewsDay = 437

        const val TheBigDay = 280 + 7

        /**
         * Returns the current time moved back 36 months.
         */
        fun minimumAllowableDateOfBirth(): Date {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -36)
            return calendar.time
        }
    }

    val allNews = ArrayList<News>()
    /**
     * With this starting value the computed day is 287 - 287 = 0, which is clamped to 31 until
     * calculateDistanceToDueDate runs.
     */
    private var distanceToDueDate = 280 + 7

    fun fetchNewsWithAppSettings(appSettings: AppSettings): Single<List<News>> {
        val lastLocalModifDate = storage.lastNewsSync

        // The cache is trusted only when a marker exists and equals the server's date; if reading
        // or parsing fails, the error is logged and the code falls through to the network.
        if (lastLocalModifDate != null && appSettings.lastNewsModifDate == lastLocalModifDate) {
            try {
                val cacheFile = File(cacheDirectory, NewsCacheFilename)
                val listType: Type = object : TypeToken<List<News>>() {}.type

                // A missing cache file makes FileReader throw, which is handled by the catch
                // below.
                val data: List<News> = FileReader(cacheFile).use { Gson().fromJson<List<News>>(it, listType) }
                allNews.clear()
                allNews.addAll(data)
                return Single.just(data)
            } catch (error: Throwable) {
                Timber.e(error)
            }
        }

        // The mapping drops items outside the day range and sorts the rest ascending; doOnSuccess
        // runs before subscribers receive that list.
        return nativeApi.allNews
                .map { it.filter { it.day in FirstNewsDay..LastNewsDay }.sortedWith(compareBy { it.day }) }
                .doOnSuccess {
                    try {
                        val cacheFile = File(cacheDirectory, NewsCacheFilename)
                        val writer = FileWriter(cacheFile)
                        Gson().toJson(it, writer)
                        writer.flush()
                        writer.close()

                        // The marker is stored only after the write, so a JsonIOException leaves
                        // the old marker and the next call fetches again; other exceptions here
                        // end the Single with an error.
                        storage.lastNewsSync = appSettings.lastNewsModifDate

                    } catch (error: JsonIOException) {
                        Timber.e(error)
                    }

                    // The in-memory list is replaced even if the cache write failed.
                    allNews.clear()
                    allNews.addAll(it)
                }
    }

    fun calculateDistanceToDueDate(user: User?) {
        distanceToDueDate = 280 - 24
        if (user?.babyDateOfBirth == null) return

        val startDate = LocalDate()
        val birthDate = LocalDate(user.babyDateOfBirth)
        // Positive when the birth date lies ahead, negative once it has passed; a birth date 10
        // days away gives 10.
        distanceToDueDate = Days.daysBetween(startDate, birthDate).days
    }

    fun newsForCurrentPeriodWithCategory(category: News.Category): Single<List<News>> {
        // Example: a distance of 10 gives day 277; a distance of -200 gives 487, clamped to 437.
        val day = (TheBigDay - distanceToDueDate).coerceIn(FirstNewsDay..LastNewsDay)
        var news = allNews.filter { category == News.Category.ALL || category == it.category }

        // once past the birth, only the news since the birth are kept
        news = news.filter {
            // At day 300 only items from day 287 to 300 remain; at day 200, every item up to day
            // 200 remains.
            if (day >= TheBigDay) it.day in TheBigDay..day
            else it.day <= day
        }

        var output = news.toMutableList()
        val last = output.lastOrNull()
        // An empty result gets a fake item with day -1 in the requested category; an ALL list not
        // ending at day 437 gets a NONE fake item on the day after its last item.
        if (category== News.Category.ALL || output.isEmpty()) {
            if (last == null) {
                output.add(News.buildFakeNews(-1, category, true))
            } else if (last.day != LastNewsDay) {
                output.add(News.buildFakeNews(last.day + 1, News.Category.NONE, false))
            }
        }

        return Single.just(output)
    }

    /**
     * Returns the first item matching the category and day; with no match, a fake item on day -1
     * whose flag is false only for the NONE category.
     */
    fun getNews(category: News.Category, currentDay: Int): Single<News> {

        val existingNews = allNews.filter {
            category == News.Category.ALL || category == it.category
        }.filter {
            it.day == currentDay
        }.firstOrNull()

        var news = existingNews?.let {
            Single.just(existingNews)

        } ?: run {
            if (category == News.Category.NONE) {
                Single.just(News.buildFakeNews(-1, category, false))
            } else {
                Single.just(News.buildFakeNews(-1, category, true))
            }
        }

        return news
    }
}
