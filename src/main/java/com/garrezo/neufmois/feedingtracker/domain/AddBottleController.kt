/*
 * Turns AddBottleAction inputs into AddBottleResult emissions on resultRelay. Selection actions go
 * straight back as results. SaveBottle and EditBottle build a BottleSession and write it through
 * FeedingTrackerRepository into a directory private to the current user, which is resolved once at
 * construction. The popup flag is also read and written through the repository.
 */
package com.garrezo.neufmois.feedingtracker.domain

import android.content.Context
import android.content.ContextWrapper
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.feedingtracker.data.BottleSession
import com.garrezo.neufmois.feedingtracker.data.FeedingTrackerRepository
import java.util.Date
import timber.log.Timber

class AddBottleController(
    private val feedingTrackerRepository: FeedingTrackerRepository,
    userRepository: UserRepository,
    context: Context
): BaseController<AddBottleAction, AddBottleResult>() {

    /**
     * Needs a signed-in User at construction: any other value in user makes this cast throw.
     */
    private val userId = (userRepository.user.value as User).profileId
    /**
     * getDir returns an app-private folder named by the profile id and creates it if needed; both
     * writes pass it to the repository.
     */
    private val directoryPath = ContextWrapper(context).getDir(userId, Context.MODE_PRIVATE)

    /**
     * Each action is either echoed back as its result or handled by a helper; SetPopupInfo only
     * writes and emits nothing.
     */
    override fun processImpl(action: AddBottleAction) {
        when (action) {
            is AddBottleAction.SelectMilkType -> resultRelay.call(AddBottleResult.SelectedMilkType(action.type))
            is AddBottleAction.SelectMilkQuantity -> selectMilkQuantity(action.quantity)
            is AddBottleAction.SelectDate -> resultRelay.call(AddBottleResult.SelectedDate(action.year, action.month, action.dayOfMonth))
            is AddBottleAction.SelectTime -> resultRelay.call(AddBottleResult.SelectedTime(action.hourOfDay, action.minute))
            is AddBottleAction.SaveBottle -> saveBottle(action.milkQuantity, action.date, action.milkType, action.note)
            is AddBottleAction.SaveEditingBottle -> resultRelay.call(AddBottleResult.SaveEditingBottle(action.bottleSession))
            is AddBottleAction.EditBottle -> editBottle(action.milkQuantity, action.date, action.milkType, action.note, action.previousBottle)
            is AddBottleAction.SaveNote -> resultRelay.call(AddBottleResult.SaveNote(action.note))
            is AddBottleAction.GetPopupInfo -> getPopupInfo()
            is AddBottleAction.SetPopupInfo -> feedingTrackerRepository.setAddBottlePopUp(action.isShown)
        }
    }

    private fun getPopupInfo() {
        resultRelay.call(AddBottleResult.GotPopupInfo(feedingTrackerRepository.getAddBottlePopUp()))
    }

    /**
     * Builds the session the same way as saveBottle, but asks the repository to replace
     * previousBottle. A null quantity ends here with no result and no error.
     */
    private fun editBottle(milkQuantity: Int?, date: Date, milkType: BottleSession.MilkType, note: String?, previousBottle: BottleSession) {
        if (milkQuantity != null) {
            // Both null and "" take the second branch, which builds the BottleSession without
            // passing a note.
            val bottleSession = if (note != null && note.isNotEmpty()) {
                BottleSession(startDateTime = date, milkType = milkType, quantity = milkQuantity, note = note)
            } else {
                BottleSession(startDateTime = date, milkType = milkType, quantity = milkQuantity)
            }
            feedingTrackerRepository.editBottle(previousBottle, bottleSession ,directoryPath).subscribe({
                if (it) {
                    resultRelay.call(AddBottleResult.EditedBottle)
                }
            }, {
                Timber.e(it)
            })
        }
    }

    private fun saveBottle(milkQuantity: Int?, date: Date, milkType: BottleSession.MilkType, note: String?) {
        if (milkQuantity != null) {
            // Tracked before the write, so the event fires even if the repository later fails or
            // emits false.
            AnalyticsEvent.NewBottleSession.track()
            val bottleSession = if (note != null && note.isNotEmpty()) {
                BottleSession(startDateTime = date, milkType = milkType, quantity = milkQuantity, note = note)
            } else {
                BottleSession(startDateTime = date, milkType = milkType, quantity = milkQuantity)
            }
            // SavedBottle only follows a true emission, as for an edit; errors are only logged.
            feedingTrackerRepository.addBottle(bottleSession, directoryPath).subscribe({
                if (it) {
                    resultRelay.call(AddBottleResult.SavedBottle)
                }
            }, {
                Timber.e(it)
            })
        }
    }

    /**
     * For example, "" maps to null and "120" to 120; text toInt cannot parse, such as "12a",
     * throws NumberFormatException here.
     */
    private fun selectMilkQuantity(quantity: String) {
        if (quantity.isNotEmpty()) {
            resultRelay.call(AddBottleResult.SelectedMilkQuantity(quantity.toInt()))
        } else {
            resultRelay.call(AddBottleResult.SelectedMilkQuantity(null))
        }
    }

}
