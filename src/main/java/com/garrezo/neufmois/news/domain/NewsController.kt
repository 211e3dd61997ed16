/*
 * Turns news actions into news results. processImpl dispatches each action to a handler, and each
 * handler publishes its outcome through the inherited resultRelay. Item and listing requests
 * subscribe to NewsRepository Singles; errors are only logged. Dashboard requests read the current
 * natal state and user from UserRepository and derive labels, progress and comparison data from
 * the day.
 */
package com.garrezo.neufmois.news.domain

import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.app.data.Consts
import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.news.data.News
import com.garrezo.neufmois.news.data.NewsRepository
import kotlin.Pair
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class NewsController(private val newsRepository: NewsRepository, private val userRepository: UserRepository): BaseController<NewsAction, NewsResult>() {
    private val disposeBag = CompositeSubscription()

    override fun processImpl(action: NewsAction) {

        when (action) {
            is NewsAction.GetNewsForCategory -> {
                getNewsForCategory(action.category)
            }
            is NewsAction.GetNews -> {
                getNews(action.category, action.currentDay)
            }
            is NewsAction.GetNatalState -> {
                getNatalState(action.currentDay)
            }
        }

    }

    private fun getNewsForCategory(category: News.Category) {

        // The repository builds the list eagerly with Single.just, so the result is published
        // during this call.
        newsRepository.newsForCurrentPeriodWithCategory(category).subscribe({
            resultRelay.call(NewsResult.GotNewsForCategory(it))

        }, {
            Timber.e(it)
        })
    }

    private fun getNatalState(currentDay: Int) {

        // When no natal state is set yet, no result is published.
        userRepository.natalState.value?.let { getTextDashboard(it, currentDay) }

    }

    private fun getTextDashboard(
        natalState: UserRepository.NatalState,
        currentDay: Int
    ) {

        // Example: day 250 gives 37 (days until), day 300 gives -13 (13 days since), and day 287
        // gives 0 (day of, with no count).
        val dayDiff: Int = NewsRepository.TheBigDay - currentDay

        // Up to and including day 287 the user's first name is used; after it, the baby's name is
        // used.
        val babyName = if (currentDay > NewsRepository.TheBigDay) {
            userRepository.user.value?.babyName
        } else {
            userRepository.user.value?.firstName
        }

        val periode = if (dayDiff > 0) {
            Pair(R.string.news_days_until, dayDiff)
        } else if (dayDiff < 0) {
            Pair(R.string.news_days_since, -dayDiff)
        } else {
            Pair(R.string.news_day_of, null)
        }

        // Before day 287 the fraction of 287 days elapsed, so day 143 gives about 0.498; from day
        // 287 the fraction of days 287 to 437, so day 362 gives 0.5 and day 287 gives 0.
        val circleProgress =
            if (currentDay < NewsRepository.TheBigDay) {
                (currentDay / NewsRepository.TheBigDay.toFloat())
            } else {
                ((currentDay - NewsRepository.TheBigDay) / (NewsRepository.LastNewsDay - NewsRepository.TheBigDay).toFloat())
            }
        // Any state other than PRENATAL or POSTNATAL publishes nothing.
        when (natalState) {
            UserRepository.NatalState.PRENATAL -> {
                val sAInfo = Consts.getSAForDay(currentDay)
                val weightInfo = Consts.getWeightForDay(currentDay)
                val sizeInfo = Consts.getHeightForDay(currentDay)
                val babyComparisonInfo = Consts.getBabySizeForDay(currentDay)
                val babyComparisonImage = Consts.getBabyImageComparisonForDay(currentDay)

                resultRelay.call(
                    NewsResult.GotDashBoardInfoPrenatal(
                        babyName,
                        periode,
                        circleProgress,
                        sAInfo,
                        weightInfo,
                        sizeInfo,
                        babyComparisonInfo,
                        babyComparisonImage,
                        natalState
                    )
                )
            }
            UserRepository.NatalState.POSTNATAL -> {
                val stomacComparisonInfo =
                    Consts.stomacSizeSentenceForDay(currentDay)
                val stomacComparisonImage =
                    Consts.getStomacImageComparisonForDay(currentDay)

                resultRelay.call(
                    NewsResult.GotDashBoardInfoPostnatal(
                        babyName,
                        periode,
                        circleProgress,
                        stomacComparisonInfo,
                        stomacComparisonImage,
                        natalState
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Like the listing, the lookup is built with Single.just, so GotNews is published
     * synchronously.
     */
    private fun getNews(category: News.Category, currentDay: Int) {
        newsRepository.getNews(category, currentDay).subscribe({
            resultRelay.call(NewsResult.GotNews(it))

        }, {
            Timber.e(it)
        })
    }

}
