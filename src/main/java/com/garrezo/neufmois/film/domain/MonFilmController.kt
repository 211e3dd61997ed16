/*
 * Turns each film-screen action into repository calls and publishes the outcomes as results
 * through resultRelay. Picture and form reads publish their data on success and only log errors. A
 * user update reports UpdatingUser first, then a success or failure result. Deletions publish
 * nothing.
 */
package com.garrezo.neufmois.film.domain

import com.garrezo.neufmois.account.data.GarrezoUser
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.base.api.ApiParams
import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.film.data.FilmRepository
import com.garrezo.neufmois.news.data.NewsRepository
import timber.log.Timber
import java.util.Date

class MonFilmController(
    private val filmRepository: FilmRepository,
    private val userRepository: UserRepository,
    private val newsRepository: NewsRepository
) : BaseController<MonFilmAction, MonFilmResult>() {

    override fun processImpl(action: MonFilmAction) {
            // SetDate goes straight back as a result with no repository call, while DeletePictures
            // hands the files to the repository and publishes no result.
            when (action) {
            is MonFilmAction.GetPictures -> getPictures()
            is MonFilmAction.DeletePictures ->
                filmRepository.deletePictures(action.pictureFiles)
            is MonFilmAction.GetFormInfo -> getFormInfo()
            is MonFilmAction.SetDate -> resultRelay.call(MonFilmResult.SetDate(action.date))
            is MonFilmAction.UpdateUser -> updateUser(action.babyId, action.babyName, action.date)
        }
    }

    private fun getPictures() =
        filmRepository.getImagesThumbMonFilm()
            .subscribe({
                resultRelay.call(MonFilmResult.GotPictures(it))
            },{
                // Errors are only logged, so the screen gets no result when loading pictures
                // fails.
                Timber.e(it)
            })


    private fun getFormInfo() =
        userRepository.getUser()
            .subscribe({
                // Only a GarrezoUser carries a baby id; any other user is reported with a null id
                // but keeps its baby name and birth date.
                when (it) {
                    is GarrezoUser -> {
                        resultRelay.call(MonFilmResult.GotFormInfo(
                            it.babyId, it.babyName, it.babyDateOfBirth))
                    }
                    else -> {
                        resultRelay.call(MonFilmResult.GotFormInfo(
                            null, it.babyName, it.babyDateOfBirth))
                    }
                }

            }, {
                Timber.e(it)
            })


    private fun updateUser(babyId: String?, babyName: String?, dueDate: Date?) {
        // Published before the request starts, so a waiting state always comes before the
        // UpdatedUser result.
        resultRelay.call(MonFilmResult.UpdatingUser)
        // Only the baby fields are sent; every other field keeps its default value
        val update = ApiParams.RcuUpdate(
            babyId = babyId,
            dueDate = dueDate,
            babyName = babyName)
        userRepository.updateUser(update)
            .doOnSuccess {
                // Runs before the success callback, so the distance to the due date is
                // recalculated from the updated user before UpdatedUser is published.
                newsRepository.calculateDistanceToDueDate(it)
            }
            .subscribe({
                resultRelay.call(MonFilmResult.UpdatedUser(Result.success(it)))
            }, {
                // Failures are wrapped in Result.failure rather than logged, so every update ends
                // with an UpdatedUser result.
                resultRelay.call(MonFilmResult.UpdatedUser(Result.failure(it)))
            })
    }

}
