/*
 * Defines what the home controller emits back to the UI: the popup flag, a meal list, a nullable
 * month count for navigation, the available months and the exported HTML.
 */
package com.garrezo.neufmois.feedingtracker.domain

import com.garrezo.neufmois.base.domain.ResultType
import com.garrezo.neufmois.feedingtracker.data.FeedingSession

sealed class FeedingTrackerHomeResult : ResultType {
    class GotPopupInfo(val popupIsShown: Boolean) : FeedingTrackerHomeResult()
    class GotMeals(val meals: List<FeedingSession>) : FeedingTrackerHomeResult()
    class GoToNext(val months: Int?) : FeedingTrackerHomeResult()
    class GotMonths(val months: List<Int>) : FeedingTrackerHomeResult()
    class ExportedFeedingSessions(val html: String) : FeedingTrackerHomeResult()
}
