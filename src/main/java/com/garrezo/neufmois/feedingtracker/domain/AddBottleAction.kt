/*
 * Closed set of inputs for AddBottleController, whose processImpl matches every subclass. Most of
 * them are echoed back as a matching AddBottleResult. SaveBottle and EditBottle carry a full
 * bottle's fields and lead to repository writes.
 */
package com.garrezo.neufmois.feedingtracker.domain

import com.garrezo.neufmois.base.domain.ActionType
import com.garrezo.neufmois.feedingtracker.data.BottleSession
import java.util.Date

sealed class AddBottleAction: ActionType {
    object GetPopupInfo: AddBottleAction()
    class SetPopupInfo(val isShown: Boolean): AddBottleAction()
    class SelectMilkType(val type: BottleSession.MilkType): AddBottleAction()
    /**
     * Raw text: the controller turns empty into null and parses anything else with toInt.
     */
    class SelectMilkQuantity(val quantity: String): AddBottleAction()
    class SelectDate(val year: Int, val month: Int, val dayOfMonth: Int): AddBottleAction()
    class SelectTime(val hourOfDay: Int, val minute: Int): AddBottleAction()
    class SaveNote(val note: String): AddBottleAction()
    /**
     * A null milkQuantity makes the controller drop the request without sending any result.
     */
    class SaveBottle(
        val milkQuantity: Int?,
        val date: Date,
        val milkType: BottleSession.MilkType,
        val note: String?,
    ): AddBottleAction()
    class SaveEditingBottle(val bottleSession: BottleSession): AddBottleAction()
    /**
     * previousBottle is the entry the repository replaces with the newly built session.
     */
    class EditBottle(
        val milkQuantity: Int?,
        val date: Date,
        val milkType: BottleSession.MilkType,
        val note: String,
        val previousBottle: BottleSession
    ): AddBottleAction()
}
