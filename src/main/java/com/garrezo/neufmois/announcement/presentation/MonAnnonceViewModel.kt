/*
 * Turns results from MonAnnonceController into the next MonAnnonceViewState for the announcement
 * screen. foldResultIntoState matches each result type: a loaded announcement seeds the baby id,
 * birth date and time, photo and background, while each Changed result swaps exactly one of those
 * fields. Validating and Validated bracket a check with the loading flag. Outcomes meant to be
 * acted on once, such as errors, navigation and a fetched announcement, are wrapped in
 * OneTimeEvent.
 */
package com.garrezo.neufmois.announcement.presentation

import com.garrezo.neufmois.announcement.domain.MonAnnonceAction
import com.garrezo.neufmois.announcement.domain.MonAnnonceController
import com.garrezo.neufmois.announcement.domain.MonAnnonceResult
import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.OneTimeEvent

/**
 * The controller is passed to BaseViewModel with a default MonAnnonceViewState, so before any
 * result arrives the background is GREEN and every other field is null or false.
 */
class MonAnnonceViewModel(controller: MonAnnonceController) :
    BaseViewModel<MonAnnonceAction, MonAnnonceResult, MonAnnonceViewState, MonAnnonceController>(
        controller, MonAnnonceViewState()
    ) {
    /**
     * Each result returns a copy of the state, so fields it does not name keep their values.
     * Validated always clears loading and replaces error and validationError, even with null.
     * goToResult is set only on success and is otherwise reset to null.
     */
    override fun foldResultIntoState(
        result: MonAnnonceResult,
        state: MonAnnonceViewState
    ) = when (result) {

        is MonAnnonceResult.LoadedAnnouncement -> state.copy(
            loadedAnnouncement = OneTimeEvent(result.announcement),
            babyId = result.babyId,
            birthDate = result.announcement.babyDateOfBirth,
            birthTime = result.announcement.babyTimeOfBirth,
            photo = result.announcement.photo,
            backgroundType = result.announcement.backgroundTheme,

            )


        is MonAnnonceResult.ChangedBirthDate -> state.copy(birthDate = result.date)
        is MonAnnonceResult.ChangedBirthTime -> state.copy(birthTime = result.time)
        is MonAnnonceResult.ChangedPhoto -> state.copy(photo = result.photo)
        is MonAnnonceResult.ChangedBackground -> state.copy(backgroundType = result.backgroundType)

        is MonAnnonceResult.Validating -> state.copy(loading = true)
        is MonAnnonceResult.Validated -> state.copy(
            loading = false,
            error = result.error?.let { OneTimeEvent(it) },
            validationErrors = result.validationError?.let { OneTimeEvent(it) },
            goToResult = if (result.success) OneTimeEvent(true) else null,
        )

        is MonAnnonceResult.GotAnnouncement -> state.copy(
            announcement = result.announcement?.let { OneTimeEvent(it) },
        )

    }
}
