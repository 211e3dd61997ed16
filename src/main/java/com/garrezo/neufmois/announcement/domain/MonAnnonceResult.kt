/*
 * Sealed results of the announcement screen, each a ResultType carrying the data of one change: a
 * loaded announcement with its baby id, a new birth date or time, photo or background, and the
 * validation steps.
 */
package com.garrezo.neufmois.announcement.domain

import android.graphics.Bitmap
import com.garrezo.neufmois.announcement.data.Announcement
import com.garrezo.neufmois.app.util.ValidationResult
import com.garrezo.neufmois.base.domain.ResultType
import java.util.Date

sealed class MonAnnonceResult: ResultType {
	data class LoadedAnnouncement(val announcement: Announcement, val babyId: String): MonAnnonceResult()
	data class ChangedBirthDate(val date: Date): MonAnnonceResult()
	data class ChangedBirthTime(val time: Date): MonAnnonceResult()
	data class ChangedPhoto(val photo: Bitmap): MonAnnonceResult()
	data class ChangedBackground(val backgroundType: Announcement.BackgroundTheme): MonAnnonceResult()
	/**
	 * A payload-free singleton, so every emission is the same instance.
	 */
	object Validating: MonAnnonceResult()
	/**
	 * Success is a flag; either error field may be null.
	 */
	data class Validated(val success: Boolean, val validationError: ValidationResult.Error?, val error: Throwable?): MonAnnonceResult()
	/**
	 * A null announcement is a valid result here.
	 */
	data class GotAnnouncement(val announcement: Announcement?): MonAnnonceResult()
}
