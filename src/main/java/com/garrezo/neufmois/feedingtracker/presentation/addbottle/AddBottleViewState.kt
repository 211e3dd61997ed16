/*
 * Holds everything the add-bottle screen renders: the bottle being edited if any, its date,
 * quantity, milk type and note, plus one-shot flags for picks, saves and the popup.
 */
package com.garrezo.neufmois.feedingtracker.presentation.addbottle

import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.BooleanOneTimeEvent
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.feedingtracker.data.BottleSession
import java.util.Date

/**
 * Every field has a default, so AddBottleViewState() gives a new bottle dated at creation time
 * with breast milk selected.
 */
data class AddBottleViewState(
    val editingBottleSession: BottleSession? = null,
    val date: Date = Date(),
    val milkQuantity: Int? = null,
    val note: OneTimeEvent<String>? = null,
    val editingNote: String? = null,
    val milkType: BottleSession.MilkType = BottleSession.MilkType.BREAST,
    val selectedDate: BooleanOneTimeEvent = BooleanOneTimeEvent(false),
    val changedMilkQuantity: BooleanOneTimeEvent = BooleanOneTimeEvent(false),
    val savedBottle: BooleanOneTimeEvent = BooleanOneTimeEvent(false),
    val editedBottle: BooleanOneTimeEvent = BooleanOneTimeEvent(false),
    val showPopup: BooleanOneTimeEvent = BooleanOneTimeEvent(false),
): ViewStateType
