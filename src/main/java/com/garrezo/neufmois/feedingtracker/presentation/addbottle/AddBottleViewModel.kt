/*
 * Reduces each AddBottleResult into a new AddBottleViewState for the add-bottle screen.
 * foldResultIntoState matches on the result type and returns a copy of the given state with only
 * the affected fields changed. Date and time picks go through two helpers that rebuild the date
 * through a Calendar, so the part that was not picked is kept. Flags the screen reacts to, such as
 * a saved bottle or a changed quantity, are set by wrapping true in a fresh BooleanOneTimeEvent.
 */
package com.garrezo.neufmois.feedingtracker.presentation.addbottle

import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.BooleanOneTimeEvent
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.feedingtracker.domain.AddBottleAction
import com.garrezo.neufmois.feedingtracker.domain.AddBottleController
import com.garrezo.neufmois.feedingtracker.domain.AddBottleResult
import java.util.Calendar

class AddBottleViewModel(
    controller: AddBottleController,
) : BaseViewModel<AddBottleAction, AddBottleResult, AddBottleViewState, AddBottleController>(controller, AddBottleViewState()) {

    override fun foldResultIntoState(result: AddBottleResult, state: AddBottleViewState): AddBottleViewState {
        return when (result) {
            is AddBottleResult.SelectedMilkType -> {
                state.copy(
                    milkType = result.type
                )
            }
            is AddBottleResult.SelectedMilkQuantity -> {
                // changedMilkQuantity is raised together with the new quantity; SaveEditingBottle
                // also raises it when an existing session is loaded.
                state.copy(
                    milkQuantity = result.quantity,
                    changedMilkQuantity = BooleanOneTimeEvent(true)
                )
            }
            is AddBottleResult.SelectedDate -> {
                return setSelectedDate(state, result.year, result.month, result.dayOfMonth)
            }
            is AddBottleResult.SelectedTime -> {
                return setSelectedTime(state, result.hourOfDay, result.minute)
            }
            is AddBottleResult.SavedBottle -> {
                state.copy(
                    savedBottle = BooleanOneTimeEvent(true)
                )
            }
            is AddBottleResult.SaveEditingBottle -> {
                // Loading a session to edit overwrites date, quantity, type and note from it. A
                // session with no note leaves note null rather than wrapping it, and editingNote
                // is left untouched.
                state.copy(
                    editingBottleSession = result.bottleSession,
                    date = result.bottleSession.startDateTime,
                    milkQuantity = result.bottleSession.quantity,
                    milkType = result.bottleSession.milkType,
                    note = result.bottleSession.note?.let { OneTimeEvent(it) },
                    changedMilkQuantity = BooleanOneTimeEvent(true)
                )
            }
            is AddBottleResult.EditedBottle -> {
                state.copy(
                    editedBottle = BooleanOneTimeEvent(true)
                )
            }
            is AddBottleResult.SaveNote -> {
                state.copy(
                    editingNote = result.note
                )
            }
            is AddBottleResult.GotPopupInfo -> {
                // The popup flag is the inverse of what the result reports: popupIsShown false
                // gives showPopup true, and true gives false.
                state.copy(
                    showPopup = BooleanOneTimeEvent(!result.popupIsShown)
                )
            }
        }
    }

    // in order to set the date only or the time only, we
    // need to get a new Calendar, set the date/time, and then
    // set that time on the currentState

    private fun setSelectedDate(
        currentState: AddBottleViewState,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ): AddBottleViewState {
        // Starting from the current date keeps its hour, minute and seconds, and only year, month
        // and day are replaced. MONTH is zero-based, so 0 means January. The default lenient
        // Calendar rolls an out-of-range day into the next month.
        val calendar = Calendar.getInstance()
        calendar.time = currentState.date
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        return currentState.copy(
            date = calendar.time,
            selectedDate = BooleanOneTimeEvent(true)
        )
    }

    private fun setSelectedTime(
        currentState: AddBottleViewState,
        hour: Int,
        minute: Int
    ): AddBottleViewState {
        val calendar = Calendar.getInstance()
        // Seconds and milliseconds of the existing date carry over, and unlike the date path, no
        // selectedDate flag is raised.
        calendar.time = currentState.date
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        return currentState.copy(
            date = calendar.time
        )
    }

}
