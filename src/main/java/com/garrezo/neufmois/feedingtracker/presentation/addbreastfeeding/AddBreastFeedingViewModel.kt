/*
 * Turns each AddBreastFeedingResult into a new AddBreastFeedingViewState by calling state.copy on
 * the previous state, so fields not named in a branch keep their earlier values. Plain values such
 * as type, note and duration overwrite fields directly. Finished actions like saving, editing,
 * picking a date and the popup check are wrapped in BooleanOneTimeEvent or OneTimeEvent. Date and
 * time picks are merged into the existing date through Calendar, which keeps the parts the picker
 * did not set. Timer results store both the raw seconds and a text built by getMinutesSeconds.
 */
package com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding

import com.garrezo.neufmois.app.util.getMinutesSeconds
import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.BooleanOneTimeEvent
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingAction
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingController
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingResult
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingResult.EditedBreastFeeding
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingResult.GotPopupInfo
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingResult.SaveEditingBreastFeeding
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingResult.SaveLeftTimer
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingResult.SaveNote
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingResult.SaveRightTimer
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingResult.SavedBreastFeeding
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingResult.SelectedBreastType
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingResult.SelectedDate
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingResult.SelectedDuration
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingResult.SelectedTime
import java.util.Calendar
import java.util.Date

/**
 * The controller and a default AddBreastFeedingViewState are handed to BaseViewModel as the
 * starting point.
 */
class AddBreastFeedingViewModel(
    controller: AddBreastFeedingController
) : BaseViewModel<AddBreastFeedingAction, AddBreastFeedingResult, AddBreastFeedingViewState, AddBreastFeedingController>(
    controller,
    AddBreastFeedingViewState()
) {

    override fun foldResultIntoState(
        result: AddBreastFeedingResult,
        state: AddBreastFeedingViewState
    ): AddBreastFeedingViewState {
        return when (result) {
            is SelectedBreastType -> {
                state.copy(
                    breastType = result.type
                )
            }
            is SaveNote -> {
                state.copy(
                    editingNote = result.note
                )
            }
            is SelectedDuration -> {
                // A new duration also raises the changedDuration event.
                state.copy(
                    duration = result.duration,
                    changedDuration = BooleanOneTimeEvent(true)
                )
            }
            is SelectedDate -> {
                // Year, month and day are applied onto the current date so its hour and minute
                // survive.
                setSelectedDate(state, result.year, result.month, result.dayOfMonth)
            }
            is SelectedTime -> {
                setSelectedTime(state, result.hourOfDay, result.minute)
            }
            is SavedBreastFeeding -> {
                state.copy(
                    savedBreastFeeding = BooleanOneTimeEvent(true)
                )
            }
            is EditedBreastFeeding -> {
                state.copy(
                    editedBreastFeeding = BooleanOneTimeEvent(true)
                )
            }
            is SaveRightTimer -> {
                // The raw seconds and their text are set in the same copy, so the two fields match
                // after this result.
                state.copy(
                    rightTimer = result.rightTimer,
                    rightTimerText = setTimerToText(result.rightTimer)
                )
            }
            is SaveLeftTimer -> {
                state.copy(
                    leftTimer = result.leftTimer,
                    leftTimerText = setTimerToText(result.leftTimer)
                )
            }
            is SaveEditingBreastFeeding -> {
                // Editing copies duration, type and start date from the session. The note is
                // passed as the note event, not into editingNote.
                state.copy(
                    editingBreastFeeding = result.breastSession,
                    duration = result.breastSession.duration,
                    changedDuration = BooleanOneTimeEvent(true),
                    breastType = result.breastSession.breastType,
                    note = result.breastSession.note?.let { OneTimeEvent(it) },
                    date = result.breastSession.startDateTime
                )
            }
            is GotPopupInfo -> {
                // The event carries the inverse of popupIsShown. If the info says the popup was
                // already shown, the event holds false.
                state.copy(
                    showPopup = BooleanOneTimeEvent(!result.popupIsShown)
                )
            }
        }
    }

    private fun setTimerToText(timer: Int): String {
        // Seconds are scaled to milliseconds for Date. For example, 95 gives Date(95000), which is
        // 1 minute 35 seconds after the epoch, and getMinutesSeconds turns that into text.
        return Date(timer.toLong() * 1000).getMinutesSeconds()
    }

    private fun setSelectedDate(
        currentState: AddBreastFeedingViewState,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ): AddBreastFeedingViewState {
        val calendar = Calendar.getInstance()
        // Starting from the current date keeps hour, minute and seconds. Calendar.MONTH is
        // zero-based, so month must arrive in that form, with 0 meaning January.
        calendar.time = currentState.date
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        // Fields are set one at a time on a calendar that is lenient by default, so a day beyond
        // the month's length rolls over. For example, day 31 with month 3 (April) becomes 1 May.
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        return currentState.copy(
            date = calendar.time,
            selectedDate = BooleanOneTimeEvent(true)
        )
    }

    private fun setSelectedTime(
        currentState: AddBreastFeedingViewState,
        hour: Int,
        minute: Int
    ): AddBreastFeedingViewState {
        val calendar = Calendar.getInstance()
        calendar.time = currentState.date
        // Only hour and minute change; the seconds and milliseconds of the earlier date stay as
        // they were.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        // Unlike setSelectedDate, this raises no selectedDate event.
        return currentState.copy(
            date = calendar.time
        )
    }
}
