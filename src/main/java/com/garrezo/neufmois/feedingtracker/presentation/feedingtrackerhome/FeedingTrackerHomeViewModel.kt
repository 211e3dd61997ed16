/*
 * Turns each controller result into the next screen state. It copies the previous state and
 * changes only the fields that result concerns. BaseViewModel supplies the controller and the
 * initial empty state; this class supplies only the fold.
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.BooleanOneTimeEvent
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.feedingtracker.domain.FeedingTrackerHomeAction
import com.garrezo.neufmois.feedingtracker.domain.FeedingTrackerHomeController
import com.garrezo.neufmois.feedingtracker.domain.FeedingTrackerHomeResult

class FeedingTrackerHomeViewModel(controller: FeedingTrackerHomeController)
    : BaseViewModel<FeedingTrackerHomeAction, FeedingTrackerHomeResult, FeedingTrackerHomeViewState, FeedingTrackerHomeController>(
        controller,
        FeedingTrackerHomeViewState()
) {
    /**
     * Each branch leaves every other field as it was, so earlier meals or events stay until a
     * later result replaces them.
     */
    override fun foldResultIntoState(result: FeedingTrackerHomeResult, state: FeedingTrackerHomeViewState): FeedingTrackerHomeViewState {
        return when (result) {
            is FeedingTrackerHomeResult.GotMeals -> {
                state.copy(
                        meals = result.meals)
            }
            is FeedingTrackerHomeResult.GoToNext -> {
                // monthDetail is set only when the result carries a value; otherwise it becomes
                // null, which drops any earlier one.
                state.copy(
                        goToNext = BooleanOneTimeEvent(true),
                        monthDetail = result.months?.let { OneTimeEvent(it) })
            }
            is FeedingTrackerHomeResult.GotMonths -> {
                state.copy(months = OneTimeEvent(result.months))
            }
            is FeedingTrackerHomeResult.GotPopupInfo -> {
                // The flag is inverted: a popup already shown yields false, and one not yet shown
                // yields true.
                state.copy(showPopup = BooleanOneTimeEvent(!result.popupIsShown))
            }

            is FeedingTrackerHomeResult.ExportedFeedingSessions -> {
                state.copy(exportedFeedingSessionsHtml = OneTimeEvent(result.html))
            }
        }
    }

}
