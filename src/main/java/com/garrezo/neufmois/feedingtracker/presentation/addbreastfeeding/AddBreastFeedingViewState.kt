/*
 * Holds the immutable screen state for adding or editing a breast-feeding session: the session
 * being edited, duration, chosen breast, note, date, left and right timer counts with their texts,
 * plus event wrappers for saving, editing, date selection, duration change and the popup. The
 * defaults describe a fresh entry: left breast, current date, zeroed timers and no note.
 */
package com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding

import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.BooleanOneTimeEvent
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import java.util.Date

data class AddBreastFeedingViewState(
    val editingBreastFeeding: BreastSession? = null,
    val duration: Int? = null,
    val changedDuration : BooleanOneTimeEvent = BooleanOneTimeEvent(false),
    val breastType: BreastSession.BreastType = BreastSession.BreastType.LEFT,
    val note: OneTimeEvent<String>? = null,
    val editingNote: String? = null,
    val selectedDate: BooleanOneTimeEvent = BooleanOneTimeEvent(false),
    val date: Date = Date(),
    val savedBreastFeeding: BooleanOneTimeEvent = BooleanOneTimeEvent(false),
    val editedBreastFeeding: BooleanOneTimeEvent = BooleanOneTimeEvent(false),
    val leftTimer: Int = 0,
    val rightTimer: Int = 0,
    val leftTimerText: String? = null,
    val rightTimerText: String? = null,
    val showPopup: BooleanOneTimeEvent = BooleanOneTimeEvent(false)
) : ViewStateType
