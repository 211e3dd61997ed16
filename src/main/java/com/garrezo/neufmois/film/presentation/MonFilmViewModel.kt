package com.garrezo.neufmois.film.presentation

import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.film.domain.MonFilmAction
import com.garrezo.neufmois.film.domain.MonFilmController
import com.garrezo.neufmois.film.domain.MonFilmResult

/**
 * Folds controller results into MonFilmViewState.
 */
class MonFilmViewModel(private val controller: MonFilmController) :
    BaseViewModel<MonFilmAction, MonFilmResult, MonFilmViewState, MonFilmController>(
        controller,
        MonFilmViewState()
    ) {
    /**
     * Pictures and the baby name are one-time events, so observers act on them once. birthDate
     * stays a plain value. UpdatedUser always sets exactly one of user or error, because a Result
     * is either success or failure, and the other becomes null.
     */
    override fun foldResultIntoState(result: MonFilmResult, state: MonFilmViewState): MonFilmViewState = when (result) {
        is MonFilmResult.GotPictures -> state.copy(
            pictures = OneTimeEvent(result.pictures)
        )
        is MonFilmResult.UpdatingUser -> state.copy(isUpdatingUser = true)
        is MonFilmResult.UpdatedUser -> state.copy(
            isUpdatingUser = false,
            firebaseUser = result.result.getOrNull()?.let { OneTimeEvent(it) },
            updatingUserError = result.result.exceptionOrNull()?.let { OneTimeEvent(it) }
        )
        is MonFilmResult.GotFormInfo -> state.copy(
            babyId = result.babyId,
            babyName = OneTimeEvent(result.babyName),
            birthDate = result.date
        )
        is MonFilmResult.SetDate -> state.copy(
            birthDate = result.date
        )
    }
}
