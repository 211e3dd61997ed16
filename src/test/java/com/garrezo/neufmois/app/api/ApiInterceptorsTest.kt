/*
 * Runs the network services as Koin provides them against the test servers of app.servers, and
 * checks how failures are turned into typed errors. failure turns an Observable or Single into its
 * terminal error. materialize wraps every event as a Notification, toBlocking().last() waits for
 * the final one, and its throwable is null when the stream completed. The tests cover an
 * unreachable server, a refused sign-in and a passed-through redirect, profile refusals and
 * deletion, and renewal of an expired token.
 */
package com.garrezo.neufmois.app.api

import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.api.RcuApiException.BadRequest.RcuErrorCode
import com.garrezo.neufmois.app.data.Storage
import com.garrezo.neufmois.base.api.ApiParams
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import rx.Observable
import rx.Single

/** The interceptors of NetworkModule's clients, as Koin builds them, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class ApiInterceptorsTest {
    @get:Rule
    val app = AppRule()

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * A materialized stream always ends with a completion or error notification, so last() has an
     * element even when the source emits nothing.
     */
    private fun Observable<*>.failure(): Throwable? = materialize().toBlocking().last().throwable

    private fun Single<*>.failure() = toObservable().failure()

    @Test
    fun anUnreachableServerIsNoConnection() {
        app.servers.content.stop()
        // assertSame passes only because NoConnection is a single shared instance.
        assertSame(ApiException.NoConnection, koin<NativeService>().fetchVersions().failure())
    }

    @Test
    fun aRefusedSignInIsACiamBadRequestAndTheAuthorizeRedirectReachesTheCaller() {
        val ciam = koin<CiamService>()
        // A wrong password must come back as a CIAM bad request with INVALID_GRANT, mapped to the
        // authentication error message.
        val error = ciam.login(CiamApiParams.Login("marie@example.com", "wrong").toFieldMap()).failure() as CiamApiError.BadRequest
        assertEquals(CiamApiError.Code.INVALID_GRANT, error.errorCode)
        assertEquals(R.string.ciam_error_authentication, error.messageRef())

        // The 302 is not followed; the caller receives it with a Location header that contains
        // sessionDataKey=.
        val redirect = ciam.authorizeExternalLoginProvider(CiamApiParams.AuthorizeExternalLoginProvider.toFieldMap()).toBlocking().value()
        assertEquals(302, redirect.code())
        assertTrue(redirect.headers()["Location"]!!.contains("sessionDataKey="))
    }

    @Test
    fun profileRefusalsCarryTheirCodeAndAMissingProfileIsNoContent() {
        app.signUp()
        val rcu = koin<RcuService>()
        // Registering the email of the user already signed up must fail with exactly one error
        // code, ACCOUNT_ALREADY_EXISTS.
        val exists = rcu.registerUser(ApiParams.GarrezoProfile(email = "marie@example.com", dueDate = Date()).toParameters())
            .toObservable<Any>().failure() as RcuApiException.BadRequest
        assertEquals(listOf(RcuErrorCode.ACCOUNT_ALREADY_EXISTS), exists.errors)
        assertEquals(R.string.rcu_error_account_already_exists, exists.messageRef())

        // Deleting the user returns a JSON object. After that, asking for the profile fails as
        // NoContent.
        assertTrue(rcu.deleteUser().toBlocking().value().isJsonObject)
        assertTrue(rcu.profileShow().failure() is RcuApiException.NoContent)
    }

    @Test
    fun anExpiredProfileTokenIsRenewedFromTheRefreshToken() {
        app.signUp()
        val storage = koin<Storage>()
        val signedUp = storage.rcuToken
        val refreshToken = storage.ciamRefreshToken
        // Date(0) is the epoch, so the stored token counts as expired. The next profile request
        // must renew both tokens and store an expiration in the future.
        storage.tokenExpiration = Date(0)
        koin<RcuService>().profileShow().toBlocking().value()
        assertNotEquals(signedUp, storage.rcuToken)
        assertNotEquals(refreshToken, storage.ciamRefreshToken)
        assertTrue(storage.tokenExpiration!!.after(Date()))
    }
}
