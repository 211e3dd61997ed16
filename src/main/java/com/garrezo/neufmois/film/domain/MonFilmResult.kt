/*
 * Outcomes the controller publishes to the film screen: loaded pictures, prefilled form fields, an
 * echoed date, and the progress and Result-wrapped outcome of a user update.
 */
package com.garrezo.neufmois.film.domain

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.base.domain.ResultType
import com.garrezo.neufmois.film.data.PictureFile
import java.util.Date

sealed class MonFilmResult : ResultType {
    class GotPictures(val pictures: List<PictureFile>) : MonFilmResult()
    class GotFormInfo(val babyId: String?, val babyName: String?, val date: Date?) : MonFilmResult()
    data class UpdatedUser(val result: Result<User>) : MonFilmResult()
    class SetDate(val date: Date) : MonFilmResult()
    object UpdatingUser : MonFilmResult()
}
