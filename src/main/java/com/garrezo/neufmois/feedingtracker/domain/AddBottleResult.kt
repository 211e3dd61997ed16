/*
 * Outputs that AddBottleController pushes on resultRelay: echoes of each selection, the stored
 * popup flag, and SavedBottle or EditedBottle once a repository write emits true.
 * SelectedMilkQuantity is null when the typed quantity was empty.
 */
package com.garrezo.neufmois.feedingtracker.domain

import com.garrezo.neufmois.base.domain.ResultType
import com.garrezo.neufmois.feedingtracker.data.BottleSession

sealed class AddBottleResult: ResultType {
    class GotPopupInfo(val popupIsShown: Boolean): AddBottleResult()
    class SelectedMilkType(val type: BottleSession.MilkType): AddBottleResult()
    class SelectedMilkQuantity(val quantity: Int?): AddBottleResult()
    class SelectedDate(val year: Int, val month: Int, val dayOfMonth: Int): AddBottleResult()
    class SelectedTime(val hourOfDay: Int, val minute: Int): AddBottleResult()
    class SaveEditingBottle(val bottleSession: BottleSession): AddBottleResult()
    class SaveNote(val note: String): AddBottleResult()
    object SavedBottle: AddBottleResult()
    object EditedBottle: AddBottleResult()
}
