/*
 * Immutable state for the film screen, holding a loading flag, the picture list, baby details and
 * the outcome of a save.
 */
package com.garrezo.neufmois.film.presentation

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.film.data.PictureFile
import java.util.Date

/**
 * Every field defaults to false or null, so a no-argument MonFilmViewState() is an idle, empty
 * state.
 */
data class MonFilmViewState(
    val loading: Boolean = false,
    val pictures: OneTimeEvent<List<PictureFile>>? = null,
    val babyId: String? = null,
    val babyName: OneTimeEvent<String>? = null,
    val dueDate: Date? = null,

    val saveStatus: OneTimeEvent<User>? = null,
    val saveError: OneTimeEvent<Throwable>? = null,
) : ViewStateType
