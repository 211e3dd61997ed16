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
     * Pictures and the baby name are one-time events, so observers act on them once. dueDate
     * stays a plain value. UpdatedUser always sets exactly one of user or error, because a Result
     * is either success or failure, and the other becomes null.
     */
    override fun foldResultIntoState(result: MonFilmResult, state: MonFilmViewState): MonFilmViewState = when (result) {
        is MonFilmResult.GotPictures -> state.copy(
            pictures = OneTimeEvent(result.pictures)
        )
        is MonFilmResult.UpdatingUser -> state.copy(loading = true)
        is MonFilmResult.UpdatedUser -> state.copy(
            loading = false,
            saveStatus = result.result.getOrNull()?.let { OneTimeEvent(it) },
            saveError = result.result.exceptionOrNull()?.let { OneTimeEvent(it) }
        )
        is MonFilmResult.GotFormInfo -> state.copy(
            babyId = result.babyId,
            babyName = result.babyName?.let { OneTimeEvent(it) },
            dueDate = result.date
        )
        is MonFilmResult.SetDate -> state.copy(
            dueDate = result.date
        )
    }
}
