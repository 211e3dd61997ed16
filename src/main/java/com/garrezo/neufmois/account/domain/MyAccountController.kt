/*
 * Turns each MyAccountAction into MyAccountResult values published on the inherited resultRelay.
 * Date, gender and opt-in edits are echoed straight back as results. Profile updates and deletion
 * first publish an in-progress result, then subscribe to a repository call and publish one outcome
 * result carrying either the value or the error. A successful update also refreshes the news
 * repository's due-date distance and tracks analytics. Disconnect publishes no result; it only
 * tracks the event and calls the repository.
 */
package com.garrezo.neufmois.account.domain

import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.base.api.ApiParams
import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.news.data.NewsRepository

class MyAccountController(
        private val userRepository: UserRepository,
        private val newsRepository: NewsRepository) : BaseController<MyAccountAction, MyAccountResult>() {

    override fun processImpl(action: MyAccountAction) {
        when (action) {
            is MyAccountAction.LoadUser -> {
                // A missing user reaches LoadedUser as null.
                resultRelay.call(MyAccountResult.LoadedUser(userRepository.user.value))
            }
            is MyAccountAction.ChangeDate -> {
                resultRelay.call(MyAccountResult.ChangedDate(action.date))
            }
            is MyAccountAction.ChangeGender -> {
                resultRelay.call(MyAccountResult.ChangedGender(action.gender))
            }
            is MyAccountAction.ChangeOptInMail -> {
                // Only switching to True is tracked; any other OptinType just produces the result.
                if (action.optinMail == OptinType.True) AnalyticsEvent.OptinMail.track()
                resultRelay.call(MyAccountResult.ChangedOptInMail(action.optinMail))
            }
            is MyAccountAction.UpdateUser -> {
                // Published before the request starts, so observers see UpdatingUser before
                // UpdatedUser, whether the update succeeds or fails.
                resultRelay.call(MyAccountResult.UpdatingUser)

                val update = ApiParams.RcuUpdate(
                        action.firstName,
                        action.lastName,
                        action.email,
                        action.babyId,
                        action.dueDate,
                        action.babyName,
                        action.babyGender,
                        action.postalCode,
                        action.city,
                        action.phone,
                        action.optinMail)
                // doOnSuccess runs before the subscriber's success callback, so the due-date
                // distance and analytics are handled before UpdatedUser(user, null) is published.
                userRepository.updateUser(update)
                        .doOnSuccess {
                            newsRepository.calculateDistanceToDueDate(it)
                            AnalyticsEvent.UpdateAccount(it).track()
                        }
                        .subscribe(
                                { resultRelay.call(MyAccountResult.UpdatedUser(it, null)) },
                                { resultRelay.call(MyAccountResult.UpdatedUser(null, it)) }
                        )
            }
            is MyAccountAction.Disconnect -> {
                AnalyticsEvent.Disconnect.track()
                // No MyAccountResult is published for this action.
                userRepository.disconnectUser()
            }
            is MyAccountAction.Delete -> {
                deleteAccount()
            }
        }
    }

    /**
     * Follows the update flow: DeletingUser first, then DeletedUser(null) on completion or
     * DeletedUser(error) on failure, with analytics tracked only on completion.
     */
    private fun deleteAccount() {
        resultRelay.call(MyAccountResult.DeletingUser)
        userRepository.deleteUser()
                .doOnCompleted { AnalyticsEvent.DeleteAccount.track() }
                .subscribe(
                        { resultRelay.call(MyAccountResult.DeletedUser(null)) },
                        { resultRelay.call(MyAccountResult.DeletedUser(it)) }
                )
    }
}
