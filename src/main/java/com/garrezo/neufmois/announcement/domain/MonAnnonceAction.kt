/*
 * Defines the actions an announcement screen can send to its controller: load the announcement,
 * change single fields, validate the whole form, and read the stored announcement back.
 */
package com.garrezo.neufmois.announcement.domain

import android.graphics.Bitmap

import com.garrezo.neufmois.announcement.data.Announcement
import com.garrezo.neufmois.base.domain.ActionType

import java.util.Date

sealed class MonAnnonceAction : ActionType {

    object LoadAnnouncement : MonAnnonceAction()
    data class ChangeBirthDate(val date: Date) : MonAnnonceAction()
    data class ChangeBirthTime(val time: Date) : MonAnnonceAction()
    data class ChangePhoto(val photo: Bitmap) : MonAnnonceAction()
    data class ChangeBackground(val backgroundType: Announcement.BackgroundTheme) : MonAnnonceAction()
    /**
     * Carries every form field at once; all are nullable except the background, and the controller
     * decides which missing ones reject the form.
     */
    data class Validate(
        val mothersName: String?,
        val fathersName: String?,
        val babyName: String?,
        val birthDate: Date?,
        val birthTime: Date?,
        val length: String?,
        val weight: String?,
        val photo: Bitmap?,
        val message: String?,
        val backgroundType: Announcement.BackgroundTheme
    ) : MonAnnonceAction()

    object GetAnnoucement : MonAnnonceAction()

}
