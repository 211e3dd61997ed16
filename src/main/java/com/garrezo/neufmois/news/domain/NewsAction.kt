/*
 * Requests the news controller accepts: a category listing, a single item for a category and day,
 * and dashboard data for a day.
 */
package com.garrezo.neufmois.news.domain

import com.garrezo.neufmois.base.domain.ActionType
import com.garrezo.neufmois.news.data.News

sealed class NewsAction: ActionType {
    class GetNewsForCategory(val category: News.Category): NewsAction()
    class GetNews(val category: News.Category, val currentDay: Int): NewsAction()
    class GetNatalState(val currentDay: Int): NewsAction()
}
