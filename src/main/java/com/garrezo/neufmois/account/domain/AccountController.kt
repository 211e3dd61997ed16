/*
 * Runs the account flows of sign-in, registration, social-provider authorization and password
 * recovery, each against the user repository. Every flow except provider authorization first posts
 * an in-progress result, then subscribes to a single repository request and posts one final result
 * on the inherited resultRelay. Failures are not rethrown; they travel inside the final result as
 * an error field, a null value or an error state. On each successful sign-in or creation, the news
 * repository recalculates the distance to the due date before the result is posted.
 */
package com.garrezo.neufmois.account.domain

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.api.CiamApiResponse
import com.garrezo.neufmois.app.api.ExternalLoginProvider
import com.garrezo.neufmois.base.api.ApiParams
import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.news.data.NewsRepository
import java.util.Date
import org.joda.time.LocalDate
import rx.Single

class AccountController(private val userRepo: UserRepository,
                        private val newsRepo: NewsRepository): BaseController<AccountAction, AccountResult>() {

    /**
     * Dispatches each account action to its handler
     */
    override fun processImpl(action: AccountAction) {
        when (action) {
            is AccountAction.Login -> login(action.username, action.password)
            is AccountAction.Create -> create(action)
            is AccountAction.AuthorizeExternalLoginProvider -> authorizeExternalLoginProvider(action.provider)
            is AccountAction.ContinueLoginExternalLoginProvider -> loginExternalLoginProvider(action.authCode)
            is AccountAction.CreateExternalLoginProvider -> createWithExternalLoginProvider(action)
            is AccountAction.RecoverPassword -> recoverPassword(action.email)
        }
    }
    /**
     * Registers with a password. The username doubles as the profile email, and first and last
     * name are passed both directly and inside the profile.
     */
    private fun create(action: AccountAction.Create) {
        resultRelay.call(AccountResult.CreatingUser)
        val username = action.username
        val firstName = action.firstName
        val lastName = action.lastName
        val dueDate = action.dueDate
        val babyName = action.babyName
        val babyGender = action.babyGender

        val profile = ApiParams.GarrezoProfile(firstName, lastName, email = username, babyName = babyName,
            babyGender = babyGender, dueDate = dueDate)
        userRepo.createUser(action.username, action.password, action.firstName, action.lastName, profile)
            .doOnSuccess { user ->
                newsRepo.calculateDistanceToDueDate(user)
                // Both side effects run before CreatedUser is posted, so consumers see the
                // due-date distance already recalculated.
                trackCreate(user)
            }
            .subscribe(
                { user -> resultRelay.call(AccountResult.CreatedUser(user, null)) },
                { error -> resultRelay.call(AccountResult.CreatedUser(null, error)) }
            )
    }
    /**
     * Compares calendar days only: a baby birth date strictly after today logs a pregnancy
     * registration, while today or any past day logs a child registration. For example, tomorrow
     * gives RegisterPregnant and today gives RegisterChild.
     */
    private fun trackCreate(user: User) {
        return if (LocalDate(user.babyDateOfBirth).isAfter(LocalDate(Date())))
            AnalyticsEvent.RegisterPregnant(user).track()
        else
            AnalyticsEvent.RegisterChild(user).track()
    }
    /**
     * Password sign-in. Success and failure share the LoggedIn result, with exactly one of user or
     * error set.
     */
    private fun login(username: String, password: String) {
        resultRelay.call(AccountResult.LoggingIn)
        userRepo.loginUser(username, password)
            .doOnSuccess { user ->
                newsRepo.calculateDistanceToDueDate(user)
            }
            .subscribe(
                { user -> resultRelay.call(AccountResult.LoggedIn(user, null)) },
                { error -> resultRelay.call(AccountResult.LoggedIn(null, error)) },
            )
    }
    /**
     * Posts no in-progress result. A failed request and a missing URI both yield a null
     * connectionUri, so the caller cannot tell them apart.
     */
    private fun authorizeExternalLoginProvider(provider: ExternalLoginProvider) {
        userRepo.authorizeExternalLoginProvider(provider)
            .subscribe(
                { uri -> resultRelay.call(AccountResult.AuthorizedExternalLoginProvider(uri.toNullable())) },
                { resultRelay.call(AccountResult.AuthorizedExternalLoginProvider(null)) },
            )
    }
    private fun loginExternalLoginProvider(authCode: String) {
        // Posts the same LoggingIn/LoggedIn pair as password sign-in, so consumers handle both
        // sign-in paths alike.
        resultRelay.call(AccountResult.LoggingIn)
        // The login response itself is discarded; the user's profile is fetched afterwards.
        userRepo.loginExternalLoginProvider(authCode)
            .flatMap { userRepo.getUser() }
            .doOnSuccess { user -> newsRepo.calculateDistanceToDueDate(user) }
            .subscribe(
                { user -> resultRelay.call(AccountResult.LoggedIn(user, null)) },
                { error -> resultRelay.call(AccountResult.LoggedIn(null, error)) },
            )
    }
    /**
     * Same profile and result sequence as create, but no password is sent and the repository
     * receives only the profile.
     */
    private fun createWithExternalLoginProvider(action: AccountAction.CreateExternalLoginProvider) {
        resultRelay.call(AccountResult.CreatingUser)
        val username = action.username
        val firstName = action.firstName
        val lastName = action.lastName
        val dueDate = action.dueDate
        val babyName = action.babyName
        val babyGender = action.babyGender

        val profile = ApiParams.GarrezoProfile(firstName, lastName, email = username, babyName = babyName,
            babyGender = babyGender, dueDate = dueDate)
        userRepo.createUserRcu(profile)
            .doOnSuccess { user ->
                newsRepo.calculateDistanceToDueDate(user)
                trackCreate(user)
            }
            .subscribe(
                { user -> resultRelay.call(AccountResult.CreatedUser(user, null)) },
                { error -> resultRelay.call(AccountResult.CreatedUser(null, error)) }
            )
    }
    private fun recoverPassword(email: String) {
        resultRelay.call(AccountResult.ResettingPassword)
        // Looks the email up first and uses only its first resource; with no resource, the
        // reported state is AccountDoesntExist.
        userRepo.searchUser(email).flatMap { user ->
            val resource = user.resources?.firstOrNull() ?: return@flatMap Single.just(ResetPasswordState.AccountDoesntExist)
            // Only local accounts get a reset mail; social accounts are pointed to their provider
            when(resource.userExtension.lastLoginType) {
                // A missing last-login type counts as a local account: the reset request completes
                // first, then ResetPassword is emitted.
                null, CiamApiResponse.UserExtension.LastLoginType.LOCAL ->
                    userRepo.recoverPassword(email)
                        .andThen(Single.just(ResetPasswordState.ResetPassword))
                // Social accounts get no reset request and are reported with the matching
                // provider.
                CiamApiResponse.UserExtension.LastLoginType.GOOGLE ->
                    Single.just(ResetPasswordState.LastLoginSocial(ExternalLoginProvider.GOOGLE))
                CiamApiResponse.UserExtension.LastLoginType.FACEBOOK ->
                    Single.just(ResetPasswordState.LastLoginSocial(ExternalLoginProvider.FACEBOOK))
            }
        }.subscribe(
            { state -> resultRelay.call(AccountResult.ResetPassword(state)) },
            { error ->  resultRelay.call(AccountResult.ResetPassword(ResetPasswordState.Error(error))) }
        )
    }
}
