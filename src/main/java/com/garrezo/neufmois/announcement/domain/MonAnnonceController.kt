/*
 * Turns announcement actions into results pushed on resultRelay. Field changes are echoed straight
 * back, and load and get read the announcement held in AnnouncementRepo. Validation checks the
 * form, emits Validating, updates the user and recomputes the due-date distance. Only after both
 * succeed does it store a new Announcement in the repo and emit the outcome.
 */
package com.garrezo.neufmois.announcement.domain

import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.data.GarrezoUser
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.announcement.data.AnnouncementRepo
import com.garrezo.neufmois.app.util.MessageException
import com.garrezo.neufmois.app.util.ValidationResult
import com.garrezo.neufmois.base.api.ApiParams
import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.news.data.NewsRepository
import com.garrezo.neufmois.announcement.data.Announcement

data class MonAnnonceController(
    private val userRepository: UserRepository,
    private val newsRepository: NewsRepository,
    private val announcementRepo: AnnouncementRepo
) : BaseController<MonAnnonceAction, MonAnnonceResult>() {

    override fun processImpl(action: MonAnnonceAction) {
        when (action) {
            is MonAnnonceAction.LoadAnnouncement -> loadAnnouncement()
            is MonAnnonceAction.ChangeBirthDate ->
                resultRelay.call(MonAnnonceResult.ChangedBirthDate(action.date))
            is MonAnnonceAction.ChangeBirthTime ->
                resultRelay.call(MonAnnonceResult.ChangedBirthTime(action.time))
            is MonAnnonceAction.ChangePhoto ->
                resultRelay.call(MonAnnonceResult.ChangedPhoto(action.photo))
            is MonAnnonceAction.ChangeBackground ->
                resultRelay.call(MonAnnonceResult.ChangedBackground(action.backgroundType))
            is MonAnnonceAction.Validate -> validate(action)
            is MonAnnonceAction.GetAnnoucement ->
                resultRelay.call(MonAnnonceResult.GotAnnouncement(announcementRepo.announcement))
        }
    }

    private fun loadAnnouncement() {
        // Throws if the repo holds no announcement yet.
        val announcement = announcementRepo.announcement!!
        // Throws if the current user value is not a User, and later if it is not a GarrezoUser.
        val user = userRepository.user.value as User
        // The same object read from the repo is passed on, so any change synchronizeWithUser makes
        // is also visible through the repo.
        announcement.synchronizeWithUser(user)
        val babyId = (user as GarrezoUser).babyId

        resultRelay.call(MonAnnonceResult.LoadedAnnouncement(announcement, babyId))
    }

    private fun validate(action: MonAnnonceAction.Validate) {
        // At least one parent name is required
        val validation = when {
            // Checks run in order and only the first failure is reported, and blank strings count
            // as missing; for example, a form with no parent names and no photo reports only the
            // parent-name error.
            action.mothersName.isNullOrBlank() && action.fathersName.isNullOrBlank() ->
                ValidationResult.Error(MessageException(R.string.announcement_form_error_empty_parent_name))
            action.babyName.isNullOrBlank() ->
                ValidationResult.Error(MessageException(R.string.announcement_form_error_empty_baby_name))
            action.birthDate == null ->
                ValidationResult.Error(MessageException(R.string.announcement_form_error_no_birthday))
            action.photo == null ->
                ValidationResult.Error(MessageException(R.string.announcement_form_error_no_photo))
            else -> null
        }

        // A failed check emits Validated(false, error, null) and skips the update, so no
        // Validating result is sent in that case.
        if (validation != null) {
            resultRelay.call(
                MonAnnonceResult.Validated(false, validation, null)
            )
            return
        }

        // Throws if the current user is not a GarrezoUser; its babyId is reused in the update.
        val previousUser = userRepository.user.value as GarrezoUser

        // Only the mother's name goes into firstName; the father's name, time, length, weight,
        // photo, message and background are not sent in the update.
        val update = ApiParams.RcuUpdate(
            firstName = action.mothersName,
            babyId = previousUser.babyId,
            dueDate = action.birthDate,
            babyName = action.babyName
        )

        resultRelay.call(MonAnnonceResult.Validating)

        userRepository.updateUser(update)
            .doOnSuccess { newsRepository.calculateDistanceToDueDate(it) }
            .map { MonAnnonceResult.Validated(true, null, null) }
            .doOnSuccess {
                // Replaces the stored announcement only after the user update and the distance
                // recalculation have both succeeded.
                val announcement = Announcement(
                    action.mothersName,
                    action.fathersName,
                    action.babyName,
                    action.birthDate,
                    action.birthTime,
                    action.length,
                    action.weight,
                    action.message,
                    action.photo,
                    action.backgroundType
                )
                announcementRepo.announcement = announcement
            }
            .onErrorReturn { error -> MonAnnonceResult.Validated(false, null, error) }
            .subscribe(resultRelay)
    }
}
