/*
 * Defines the results AddBreastFeedingController publishes back, most of them mirroring the
 * matching action with the same values. SavedBreastFeeding and EditedBreastFeeding are singletons
 * sent only after a repository write reports true. GotPopupInfo carries the stored popup flag.
 */
package com.garrezo.neufmois.feedingtracker.domain

import com.garrezo.neufmois.base.domain.ResultType
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.BreastSession.BreastType

sealed class AddBreastFeedingResult : ResultType {
    class SelectedBreastType(val type: BreastType) : AddBreastFeedingResult()
    /**
     * Null when the entered duration text was empty.
     */
    class SelectedDuration(val duration: Int?) : AddBreastFeedingResult()
    class SelectedDate(val year: Int, val month: Int, val dayOfMonth: Int) : AddBreastFeedingResult()
    class SelectedTime(val hourOfDay: Int, val minute: Int) : AddBreastFeedingResult()
    class SaveNote(val note: String) : AddBreastFeedingResult()
    class SaveEditingBreastFeeding(val breastSession: BreastSession) : AddBreastFeedingResult()
    object SavedBreastFeeding : AddBreastFeedingResult()
    object EditedBreastFeeding : AddBreastFeedingResult()
    class GotPopupInfo(val popupIsShown: Boolean) : AddBreastFeedingResult()
    class SaveLeftTimer(val leftTimer: Int) : AddBreastFeedingResult()
    class SaveRightTimer(val rightTimer: Int) : AddBreastFeedingResult()
}
