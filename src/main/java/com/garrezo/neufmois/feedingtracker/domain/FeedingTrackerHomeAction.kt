/*
 * Defines the requests that the feeding tracker home screen sends to its controller. These cover
 * the popup flag, loading meals overall or for one month, listing months, opening the detail
 * screen, and exporting a month.
 */
package com.garrezo.neufmois.feedingtracker.domain

import android.content.res.Resources
import com.garrezo.neufmois.base.domain.ActionType
import com.garrezo.neufmois.feedingtracker.data.FeedingSession

sealed class FeedingTrackerHomeAction : ActionType {
    object GetPopupInfo : FeedingTrackerHomeAction()
    class SetPopupInfo(val isShown: Boolean) : FeedingTrackerHomeAction()
    object GetMeals : FeedingTrackerHomeAction()
    object GoToDetail : FeedingTrackerHomeAction()
    object GetMonthsOfMeals : FeedingTrackerHomeAction()
    class GetMealsFromMonth(val month: Int) : FeedingTrackerHomeAction()
    /**
     * Resources is passed along so that the controller can fill HTML string templates for the
     * export.
     */
    data class ExportFeedingSessions(
        val month: Int,
        val sessions: List<FeedingSession>,
        val resources: Resources
    ) : FeedingTrackerHomeAction()
}
