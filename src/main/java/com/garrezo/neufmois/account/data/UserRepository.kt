/*
 * UserRepository runs the account lifecycle across two backends: CIAM issues tokens and holds the
 * identity, and RCU holds the profile. A login stores the CIAM access token, refresh token, RCU
 * token id and expiry in Storage, then calls getUser. getUser fetches the RCU profile, pushes it
 * into the user and natalState relays and tracks an analytics event. Creating an account chains an
 * app-level CIAM authorize, CIAM user creation, a login and RCU registration, and deletes the CIAM
 * user again if registration fails. CIAM calls that need the user's own token read
 * storage.ciamToken, so they depend on an earlier login having stored it.
 */
package com.garrezo.neufmois.account.data

import android.content.Context
import android.net.Uri
import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.api.ApiService.Companion.bearerString
import com.garrezo.neufmois.app.api.CiamApiParams
import com.garrezo.neufmois.app.api.CiamApiResponse
import com.garrezo.neufmois.app.api.CiamService
import com.garrezo.neufmois.app.api.ExternalLoginProvider
import com.garrezo.neufmois.app.api.RcuApiException
import com.garrezo.neufmois.app.api.RcuService
import com.garrezo.neufmois.app.data.AccessToken
import com.garrezo.neufmois.app.data.Storage
import com.garrezo.neufmois.base.api.ApiParams
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay.BehaviorRelay
import com.urbanairship.UAirship
import java.util.Calendar
import java.util.Date
import java.util.Locale
import rx.Completable
import rx.Single

@Suppress("INACCESSIBLE_TYPE")
class UserRepository(
    private val storage: Storage,
    private val ciamApi: CiamService,
    private val rcuApi: RcuService,
    private val appContext: Context
) {
    /**
     * Holds the latest profile emitted by getUser and replays it to new subscribers;
     * disconnectUser pushes null into it.
     */
    val user = BehaviorRelay.create<User>()
    /**
     * Set only in getUser, from the profile's baby birth date.
     */
    val natalState = BehaviorRelay.create<NatalState>()

    enum class NatalState {
        PRENATAL, POSTNATAL
    }

    fun loginUser(username: String, password: String): Single<User> {
        // After a successful login the RCU profile is fetched. If that fails with NoContent, the
        // CIAM account is deleted using an app-level authorize token, the session is cleared and
        // the original error is still emitted.
        return ciamApi.login(CiamApiParams.Login(username, password).toFieldMap()).doOnSuccess { ciamToken ->
            val expirationTime = Calendar.getInstance()
            // The stored expiry is set five seconds before the server's, e.g. expiresIn 3600 gives
            // an expiry 3595 seconds from now.
            expirationTime.add(Calendar.SECOND, ciamToken.expiresIn - 5)
            storage.tokenExpiration = expirationTime.time
            storage.ciamToken = ciamToken.accessToken
            storage.ciamRefreshToken = ciamToken.refreshToken
            storage.rcuToken = ciamToken.tokenId
        }
            .flatMap { getUser() }
            .onErrorResumeNext { error ->
                when(error) {
                    is RcuApiException.NoContent -> ciamApi.getUser(bearerString(storage.ciamToken.orEmpty()))
                            .flatMap { user ->
                                ciamApi.authorize(CiamApiParams.Authorize.toFieldMap()).map { Pair(user, it) }
                            }
                            .flatMapCompletable { (user, authorizeToken) ->
                                ciamApi.deleteUser(user.id, bearerString(authorizeToken.accessToken))
                            }
                            .doOnCompleted { disconnectUser() }
                            .andThen(Single.error(error))
                    else -> Single.error(error)
                }
            }
            .doOnError {
                // Runs for every failure, including after the NoContent cleanup, so saved
                // credentials never survive a failed login.
                storage.accountName = null
                storage.password = null
            }
            .doOnSuccess {
                // Enables push only after both the login and the profile fetch succeed.
                UAirship.shared().pushManager.isPushEnabled = true
            }
    }

    private fun authorizeCiam(): Single<AccessToken> {
        return ciamApi.authorize(CiamApiParams.Authorize.toFieldMap())
    }

    fun searchUser(email: String): Single<CiamApiResponse.SearchUser> {
        return authorizeCiam()
                .flatMap { explorerToken ->
                    ciamApi.searchUser("userName eq GARREZO/${email.toLowerCase(Locale.getDefault())}", bearerString(explorerToken.accessToken))
                }
    }

    fun createUser(email: String, password: String, firstName: String, lastName: String, rcuParams: ApiParams.GarrezoProfile): Single<User> {
        // The authorize call gives an app-level token, which is used only to create the CIAM user.
        return authorizeCiam()
            .flatMap { ciamService ->
                ciamApi.createUser(
                    params = CiamApiParams.Create(email = email, password = password, firstName = firstName, lastName = lastName),
                    auth = bearerString(ciamService.accessToken)
                )
            }
            .flatMap {
                // The body of the creation response is ignored, and a login with the same
                // credentials supplies the user's tokens.
                ciamApi.login(CiamApiParams.Login(email = email, password = password).toFieldMap())
            }
            .doOnSuccess {
                // Same token storage and five-second expiry margin as in loginUser, so that
                // createUserRcu and getUser run with the new session.
                val expirationTime = Calendar.getInstance()
                expirationTime.add(Calendar.SECOND, it.expiresIn - 5)
                storage.tokenExpiration = expirationTime.time
                storage.ciamToken = it.accessToken
                storage.ciamRefreshToken = it.refreshToken
                storage.rcuToken = it.tokenId
            }
            .flatMap { createUserRcu(rcuParams) }
    }

    fun recoverPassword(email: String): Completable {
        return authorizeCiam()
                .flatMapCompletable { ciamService ->
                    ciamApi.recoverPassword(CiamApiParams.RecoverPassword(email), bearerString(ciamService.accessToken))
                }
    }

    fun createUserRcu(rcuParams: ApiParams.GarrezoProfile): Single<User> {
        // A BadRequest whose only error code is ACCOUNT_ALREADY_EXISTS counts as success and the
        // flow goes on to fetch the profile.
        return rcuApi.registerUser(rcuParams.toParameters())
            .onErrorComplete { e ->
                e is RcuApiException.BadRequest && e.errors?.size == 1 && (e.errors?.firstOrNull() == RcuApiException.BadRequest.RcuErrorCode.ACCOUNT_ALREADY_EXISTS)
            }
            .onErrorResumeNext {
                // Any other registration error deletes the just-created CIAM user, which also
                // disconnects the session, and then rethrows the error.
                deleteUserCiam()
                    .andThen(Completable.error(it))
            }
            .andThen(getUser())
    }

    fun updateUser(params: ApiParams.RcuUpdate): Single<User> {
        // RCU is updated first and the profile is refetched, which republishes the relays. The
        // names are then mirrored to CIAM, falling back to the fetched values for any null
        // parameter.
        return rcuApi.updateUser(params.toParameters())
            .flatMap { getUser() }
            .flatMap { user ->
                ciamApi.updateUser(
                    CiamApiParams.Update(firstName = (params.firstName ?: user.firstName).toString(), lastName = (params.lastName ?: user.lastName).toString()),
                    bearerString(storage.ciamToken.orEmpty())
                ).map {
                    // Returns the RCU profile rather than the CIAM response.
                    user
                }
            }
    }

    // The JVM name avoids clashing with the getter of the `user` property.
    @JvmName("getUser_2")
    fun getUser(): Single<User> {
        return rcuApi.profileShow()
            .map { it.profile as User }
            .doOnSuccess {
                // Publishes the profile before the natal state is derived from it.
                user.call(it)
                // A missing or future birth date means PRENATAL. For example, a date one day ahead
                // gives PRENATAL, while yesterday gives POSTNATAL.
                val natalState = when {
                    it.babyDateOfBirth == null -> NatalState.PRENATAL
                    it.babyDateOfBirth?.after(Date()) == true -> NatalState.PRENATAL
                    else -> NatalState.POSTNATAL
                }
                this.natalState.call(natalState)
                // Tracks an account update each time a profile is fetched, including during login
                // and update.
                AnalyticsEvent.UpdateAccount(user = it).track()
            }
    }

    /**
     * Clears the stored credentials, all tokens and the expiry, then emits null so that observers
     * of user see the logout.
     */
    fun disconnectUser() {
        storage.accountName = null
        storage.password = null
        storage.ciamToken = null
        storage.ciamRefreshToken = null
        storage.rcuToken = null
        storage.tokenExpiration = null
        user.call(null)
        // Turns off user notifications but leaves the push-enabled flag that loginUser sets.
        UAirship.shared().pushManager.userNotificationsEnabled = false
    }

    fun deleteUser(): Completable {
        // The RCU profile is deleted first, and the CIAM account is removed only after that
        // succeeds.
        return rcuApi.deleteUser()
                .flatMapCompletable {
                    deleteUserCiam()
                }
    }

    private fun deleteUserCiam(): Completable {
        // The user id is read with the user's stored token, but the delete call uses a separate
        // app-level authorize token.
        return ciamApi.getUser(bearerString(storage.ciamToken.orEmpty()))
                .flatMap { user ->
                    ciamApi.authorize(CiamApiParams.Authorize.toFieldMap()).map { Pair(user, it) }
                }
                .flatMapCompletable { (user, authorizeToken) ->
                    ciamApi.deleteUser(user.id, bearerString(authorizeToken.accessToken))
                }
                .doOnCompleted {
                    // Runs only after the CIAM delete completes, and then clears the local
                    // session.
                    UAirship.shared().pushManager.userNotificationsEnabled = false
                    disconnectUser()
                }
    }


    /**
     * Builds the external provider login page Uri from a CIAM session data key.
     */
    fun authorizeExternalLoginProvider(provider: ExternalLoginProvider): Single<Optional<Uri>> {
        // The session data key from CIAM's redirect is combined with the provider's idp and
        // authenticator into a commonauth URL on the CIAM base URL.
        return authorizeExternalLoginProvider()
            .map { sessionDataKey ->
                val url = Uri.parse(appContext.getString(R.string.base_url_ciam))
                    .buildUpon()
                    .appendPath("commonauth")
                    .appendQueryParameter("idp", provider.idp)
                    .appendQueryParameter("authenticator", provider.authenticator)
                    .appendQueryParameter("sessionDataKey", sessionDataKey)
                    .appendQueryParameter("multiOptionURI", CiamService.multiOptionUri.toString())
                    .build()

                url.toOptional()
            }
    }

    private fun authorizeExternalLoginProvider(): Single<String> {
        return ciamApi.authorizeExternalLoginProvider(CiamApiParams.AuthorizeExternalLoginProvider.toFieldMap())
            .map { httpResponse ->
                val locationUri = httpResponse.headers().get("Location") ?: "https://localhost"
                Uri.parse(locationUri)
                    .getQueryParameter("sessionDataKey") ?: ""
            }
    }

    /**
     * Logs in with an authorization code from an external provider and stores the received tokens.
     */
    fun loginExternalLoginProvider(authCode: String): Single<AccessToken> {
        // Stores tokens the same way as loginUser, but does not fetch the RCU profile or change
        // push settings.
        return ciamApi.loginExternalLoginProvider(CiamApiParams.LoginExternalLoginProvider(authCode).toFieldMap())
            .doOnSuccess { ciamToken ->
                val expirationTime = Calendar.getInstance()
                expirationTime.add(Calendar.SECOND, ciamToken.expiresIn - 5)
                storage.tokenExpiration = expirationTime.time
                storage.ciamToken = ciamToken.accessToken
                storage.ciamRefreshToken = ciamToken.refreshToken
                storage.rcuToken = ciamToken.tokenId
            }
    }


    /**
     * Fetches User object from CIAM.
     */
    fun getUserForExternalLoginProvider(): Single<CiamApiResponse.User> {
        // Uses the stored CIAM token, or an empty bearer value when none is stored.
        return bearerString(storage.ciamToken.orEmpty())
            .let { ciamApi.getUser(it) }

    }
}
