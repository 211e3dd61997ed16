/*
 * Requests the film screen sends its controller: load pictures or form info, delete pictures, echo
 * a picked date, or update the user's baby fields.
 */
package com.garrezo.neufmois.film.domain

import com.garrezo.neufmois.base.domain.ActionType
import com.garrezo.neufmois.film.data.PictureFile
import java.util.Date

sealed class MonFilmAction : ActionType {
    class SetDate(val date: Date) : MonFilmAction()
    class DeletePictures(val pictureFiles: List<PictureFile>) : MonFilmAction()
    class UpdateUser(val babyId: String?, val babyName: String?, val date: Date?) : MonFilmAction()
    object GetPictures : MonFilmAction()
    object GetFormInfo : MonFilmAction()
}
