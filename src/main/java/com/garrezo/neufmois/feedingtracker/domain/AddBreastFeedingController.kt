/*
 * Turns AddBreastFeedingAction values into AddBreastFeedingResult values published through
 * resultRelay, saving breast-feeding sessions along the way. processImpl routes each action:
 * selection, note and timer actions are echoed straight back. Save and edit actions build
 * BreastSession objects and hand them, together with a per-profile private directory, to
 * FeedingTrackerRepository. Repository calls return a Boolean stream; a result is published only
 * when it emits true, and errors are only logged. The popup flag is read and written directly
 * through the repository.
 */
package com.garrezo.neufmois.feedingtracker.domain

import android.content.Context
import android.content.ContextWrapper
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.BreastSession.BreastType
import com.garrezo.neufmois.feedingtracker.data.FeedingTrackerRepository
import timber.log.Timber
import java.io.File
import java.util.Date

class AddBreastFeedingController(
        private val feedingTrackerRepository: FeedingTrackerRepository,
        userRepository: UserRepository,
        context: Context): BaseController<AddBreastFeedingAction, AddBreastFeedingResult>()  {

    /**
     * Read once at construction, so the cast fails if the repository holds no User at the time the
     * controller is built.
     */
    private val userId = (userRepository.user.value as User).profileId
    /**
     * ContextWrapper.getDir returns a private app directory named after the profile id, creating
     * it if needed; every repository write below receives it.
     */
    private val directoryPath: File = ContextWrapper(context).getDir(userId, Context.MODE_PRIVATE)

    override fun processImpl(action: AddBreastFeedingAction) {
        when (action) {
            is AddBreastFeedingAction.SelectBreastType -> {
                resultRelay.call(AddBreastFeedingResult.SelectedBreastType(action.type))
            }
            is AddBreastFeedingAction.SelectDuration -> {
                selectDuration(action.duration)
            }
            is AddBreastFeedingAction.SelectDate -> {
                resultRelay.call(AddBreastFeedingResult.SelectedDate(action.year, action.month, action.dayOfMonth))
            }
            is AddBreastFeedingAction.SelectTime -> {
                resultRelay.call(AddBreastFeedingResult.SelectedTime(action.hourOfDay, action.minute))
            }
            is AddBreastFeedingAction.SaveBreastFeeding -> {
                saveBreastFeedingRecorded(action.duration, action.date, action.breastType, action.note)
            }
            is AddBreastFeedingAction.SaveEditingBreastFeeding -> {
                // Echoes the session back unsaved; persisting an edit happens only through
                // EditBreastFeeding.
                resultRelay.call(AddBreastFeedingResult.SaveEditingBreastFeeding(action.breastSession))
            }
            is AddBreastFeedingAction.EditBreastFeeding -> {
                editBreastFeeding(action.duration, action.date, action.breastType, action.note, action.previousBreastFeeding)
            }
            is AddBreastFeedingAction.SaveNote -> {
                resultRelay.call(AddBreastFeedingResult.SaveNote(action.note))
            }
            is AddBreastFeedingAction.SaveBreastFeedingRecorded -> {
                saveBreastFeedings(action.leftTimer, action.rightTimer, action.note)
            }
            is AddBreastFeedingAction.SaveLeftTimer -> {
                resultRelay.call(AddBreastFeedingResult.SaveLeftTimer(action.leftTimer))
            }
            is AddBreastFeedingAction.SaveRightTimer -> {
                resultRelay.call(AddBreastFeedingResult.SaveRightTimer(action.rightTimer))
            }
            is AddBreastFeedingAction.GetPopupInfo -> {
                getPopupInfo()
            }
            is AddBreastFeedingAction.SetPopupInfo -> {
                // Only persists the flag; no result is published for this action.
                feedingTrackerRepository.setRecordBreastFeedingPopUp(action.isShown)
            }
        }
    }

    /**
     * Replaces previousBreastFeeding with a session built from the edited fields. A null duration
     * builds nothing, so no edit is sent and no result follows.
     */
    private fun editBreastFeeding(duration: Int?, date: Date, breastType: BreastType, note: String?, previousBreastFeeding: BreastSession) {
        (if (duration != null) {
            (if (!note.isNullOrEmpty()) {
                BreastSession(
                        startDateTime = date,
                        duration = duration,
                        breastType = breastType,
                        note = note)
            } else {
                BreastSession(
                        startDateTime = date,
                        duration = duration,
                        breastType = breastType)
            })
        } else {
            null
        })?.let { session ->
            feedingTrackerRepository.editBreastFeeding(
                    previousBreastFeeding,
                    session,
                    directoryPath)
                    .subscribe({
                        // A false emission publishes nothing.
                        if (it) { // If saved successfully
                            resultRelay.call(AddBreastFeedingResult.EditedBreastFeeding)
                        }
                    }, {
                        // Repository errors are only logged; there is no failure result for the
                        // caller.
                        Timber.e(it)
                    })
        }
    }

    /**
     * The analytics event is tracked only when a duration is present, and it is tracked before the
     * save is attempted.
     */
    private fun saveBreastFeedingRecorded(duration: Int?, date: Date, breastType: BreastType, note: String?) {
        (if (duration != null) {
            AnalyticsEvent.NewPastBreastSession.track()
            (if (!note.isNullOrEmpty()) {
                BreastSession(startDateTime = date, duration = duration, breastType = breastType, note = note)
            } else {
                BreastSession(startDateTime = date, duration = duration, breastType = breastType)
            })
        } else {
            null
        })?.let { session ->
            feedingTrackerRepository.addBreastFeeding(session, directoryPath).subscribe({
                if (it) { // If saved successfully
                    resultRelay.call(AddBreastFeedingResult.SavedBreastFeeding)
                }
            }, {
                Timber.e(it)
            })
        }
    }

    /**
     * Turns the typed text into a duration: "15" gives 15 and "" gives null. Text that is not an
     * integer makes toInt throw NumberFormatException.
     */
    private fun selectDuration(duration: String) {
        (if (duration.isNotEmpty()) {
            AddBreastFeedingResult.SelectedDuration(duration.toInt())
        } else {
            AddBreastFeedingResult.SelectedDuration(null)
        }).let {
            resultRelay.call(it)
        }
    }

    /**
     * Reads the stored popup flag synchronously and publishes it as GotPopupInfo.
     */
    private fun getPopupInfo() {
        resultRelay.call(AddBreastFeedingResult.GotPopupInfo(feedingTrackerRepository.getRecordBreastFeedingPopUp()))
    }

    /**
     * Saves the timer values as sessions starting now, one per side. The analytics event is
     * tracked before anything is checked, even when both timers are 0 and nothing is saved.
     */
    private fun saveBreastFeedings(leftTimer: Int, rightTimer: Int, note: String?) {
        AnalyticsEvent.NewBreastSession.track()
        // Integer division truncates: 150 gives 2, and 59 gives 0. A 0 duration is still saved,
        // because only a timer of exactly 0 is skipped.
        val leftBreastFeeding: BreastSession? = (if (leftTimer == 0) {
            null
        } else {
            leftTimer / 60
        })?.let { leftDuration ->
            (if (!note.isNullOrEmpty()) {
                BreastSession(
                        startDateTime = Date(),
                        duration = leftDuration,
                        breastType = BreastType.LEFT,
                        note = note)
            } else {
                BreastSession(
                        startDateTime = Date(),
                        duration = leftDuration,
                        breastType = BreastType.LEFT)
            })
        }
        // Same rule as the left side: a rightTimer of 120 gives a duration of 2, and 0 gives null.
        val rightBreastFeeding: BreastSession? = (if (rightTimer == 0) {
            null
        } else {
            rightTimer / 60
        })?.let { rightDuration ->
            (if (!note.isNullOrEmpty()) {
                BreastSession(
                        startDateTime = Date(),
                        duration = rightDuration,
                        breastType = BreastType.RIGHT,
                        note = note)
            } else {
                BreastSession(
                        startDateTime = Date(),
                        duration = rightDuration,
                        breastType = BreastType.RIGHT)
            })
        }
        // With both sides set, one combined repository call is made, and its true emission yields
        // the result. Otherwise the single non-null side, if any, is saved alone.
        if (leftBreastFeeding != null && rightBreastFeeding != null) {
            feedingTrackerRepository.addTwoBreastFeedings(leftBreastFeeding, rightBreastFeeding, directoryPath).subscribe({
                if (it) { // If saved successfully
                    resultRelay.call(AddBreastFeedingResult.SavedBreastFeeding)
                }
            }, {
                Timber.e(it)
            })
        } else {
            leftBreastFeeding?.let {
                feedingTrackerRepository.addBreastFeeding(leftBreastFeeding, directoryPath).subscribe({
                    if (it) { // If saved successfully
                        resultRelay.call(AddBreastFeedingResult.SavedBreastFeeding)
                    }
                }, {
                    Timber.e(it)
                })
            }
            rightBreastFeeding?.let {
                feedingTrackerRepository.addBreastFeeding(rightBreastFeeding, directoryPath).subscribe({
                    if (it) { // If saved successfully
                        resultRelay.call(AddBreastFeedingResult.SavedBreastFeeding)
                    }
                }, {
                    Timber.e(it)
                })
            }
        }
    }
}
