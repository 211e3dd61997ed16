/*
 * Holds what the announcement screen renders, as an immutable value the view model replaces with
 * copies.
 */
package com.garrezo.neufmois.announcement.presentation

import android.graphics.Bitmap
import com.garrezo.neufmois.announcement.data.Announcement
import com.garrezo.neufmois.app.util.ValidationResult
import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.OneTimeEvent
import java.util.Date

/**
 * OneTimeEvent fields carry one-shot signals such as errors and navigation, while the plain fields
 * hold current editable values. Every field has a default, so MonAnnonceViewState() is a valid
 * start.
 */
data class MonAnnonceViewState(
    val loadedAnnouncement: OneTimeEvent<Announcement>? = null,
    val babyId: String? = null,
    val birthDate: Date? = null,
    val birthTime: Date? = null,
    val photo: Bitmap? = null,
    val backgroundType: Announcement.BackgroundTheme = Announcement.BackgroundTheme.GREEN,

    val loading: Boolean = false,
    val validationErrors: OneTimeEvent<ValidationResult.Error>? = null,
    val error: OneTimeEvent<Throwable>? = null,

    val goToResult: OneTimeEvent<Boolean>? = null,
    val announcement: OneTimeEvent<Announcement>? = null,

    ) : ViewStateType
