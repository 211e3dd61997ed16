/*
 * Defines the actions that AddBreastFeedingController's processImpl handles, each a subtype
 * carrying the values it needs. The select, note and timer variants are echoed straight back as
 * results. SaveBreastFeeding, SaveBreastFeedingRecorded and EditBreastFeeding lead to repository
 * writes, and SetPopupInfo only stores a flag.
 */
package com.garrezo.neufmois.feedingtracker.domain

import com.garrezo.neufmois.base.domain.ActionType
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.BreastSession.BreastType
import java.util.Date

sealed class AddBreastFeedingAction : ActionType {
    object GetPopupInfo : AddBreastFeedingAction()
    class SetPopupInfo(val isShown: Boolean) : AddBreastFeedingAction()
    /**
     * The controller divides each timer by 60 to get a session duration and skips a side whose
     * timer is exactly 0.
     */
    class SaveBreastFeedingRecorded(val leftTimer: Int, val rightTimer: Int, val note: String?) : AddBreastFeedingAction()
    class SaveLeftTimer(val leftTimer: Int) : AddBreastFeedingAction()
    class SaveRightTimer(val rightTimer: Int) : AddBreastFeedingAction()
    class SelectBreastType(val type: BreastType) : AddBreastFeedingAction()
    /**
     * Raw text; the controller turns an empty string into a null duration.
     */
    class SelectDuration(val duration: String) : AddBreastFeedingAction()
    class SelectDate(val year: Int, val month: Int, val dayOfMonth: Int) : AddBreastFeedingAction()
    class SelectTime(val hourOfDay: Int, val minute: Int) : AddBreastFeedingAction()
    class SaveNote(val note: String) : AddBreastFeedingAction()
    class SaveBreastFeeding(val duration: Int?, val date: Date, val breastType: BreastType, val note: String?) : AddBreastFeedingAction()
    class EditBreastFeeding(val duration: Int?, val date: Date, val breastType: BreastType, val note: String?, val previousBreastFeeding: BreastSession) : AddBreastFeedingAction()
    class SaveEditingBreastFeeding(val breastSession: BreastSession) : AddBreastFeedingAction()
}
