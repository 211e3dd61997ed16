/*
 * Results the news controller publishes: listings, single items, and dashboard data for each natal
 * state.
 */
package com.garrezo.neufmois.news.domain

import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.base.domain.ResultType
import com.garrezo.neufmois.news.data.News
import kotlin.Pair

sealed class NewsResult: ResultType {
    class GotNewsForCategory(val news: List<News>): NewsResult()
    class GotNews(val news: News?): NewsResult()
    /**
     * dateInfo pairs a string resource id with a day count, which is null on the day of;
     * circleProgress runs from 0 to 1 across the current phase.
     */
    class GotDashBoardInfoPrenatal(
        val name: String?,
        val dateInfo: Pair<Int, Int?>,
        val circleProgress: Float,
        val sAInfo: String,
        val weightInfo: String,
        val sizeInfo: String,
        val babyComparisonInfo: Int,
        val babyComparisonImage: Int,
        val natalState: UserRepository.NatalState
    ): NewsResult()
    /**
     * Carries the same name, date and progress fields as the prenatal result, plus stomach
     * comparison resource ids.
     */
    class GotDashBoardInfoPostnatal(
        val name: String?,
        val dateInfo: Pair<Int, Int?>,
        val circleProgress: Float,
        val stomacComparisonInfo: Int,
        val stomacComparisonImage: Int,
        val natalState: UserRepository.NatalState
    ): NewsResult()
}
