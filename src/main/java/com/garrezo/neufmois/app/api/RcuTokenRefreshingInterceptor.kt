/*
 * Adds a bearer Authorization header from the token kept in Storage, first getting a new token if
 * needed. It tries three sources in order: a cached rcuToken that has not yet expired, a blocking
 * login with the stored credentials, and a blocking refresh with the stored refresh token.
 * Whenever a login or refresh returns a body, Storage's token fields are overwritten with it.
 */
package com.garrezo.neufmois.app.api

import com.garrezo.neufmois.app.data.AccessToken
import com.garrezo.neufmois.app.data.Storage
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Calendar
import java.util.Date

/**
 * Seconds taken off the server's expires_in so the cached token counts as expired a little early;
 * for example, expires_in 3600 gives an expiry 3595 seconds from now.
 */
private const val EXTRA_TOKEN_EXPIRY_SECONDS = 5

class RcuTokenRefreshingInterceptor(private val ciamApi: CiamService, private val storage: Storage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tokenExpiration = storage.tokenExpiration
        val token = storage.rcuToken

        if (tokenExpiration != null && token != null && Date().before(tokenExpiration)) {
            return chain.proceed(request.newBuilder()
                    .header("Authorization", ApiService.bearerString(token))
                    .build())
        }

        val login = storage.accountName.orEmpty()
        val password = storage.password.orEmpty()
        if (login.isNotBlank() && password.isNotBlank()) {
            // execute() blocks the interceptor's thread. body() is null on a non-2xx response,
            // which drops through to the refresh path.
            val accessTokenResp: AccessToken? = ciamApi.loginSynchronous(CiamApiParams.Login(login, password).toFieldMap()).execute().body()
            if (accessTokenResp != null) {
                val tokenExp = Calendar.getInstance().apply {
                    add(Calendar.SECOND, accessTokenResp.expiresIn - EXTRA_TOKEN_EXPIRY_SECONDS)
                }
                storage.tokenExpiration = tokenExp.time
                storage.ciamToken = accessTokenResp.accessToken
                storage.ciamRefreshToken = accessTokenResp.refreshToken
                storage.rcuToken = accessTokenResp.tokenId
                // Credentials are cleared after the first successful login, so later renewals
                // depend on the stored refresh token.
                storage.accountName = null
                storage.password = null
                return chain.proceed(request.newBuilder()
                        .header("Authorization", ApiService.bearerString(accessTokenResp.tokenId.orEmpty()))
                        .build())
            }
        }

        val refreshToken = storage.ciamRefreshToken
        if (refreshToken != null) {
            val accessTokenResp: AccessToken? = ciamApi.refreshAccessToken(CiamApiParams.RefreshAccessToken(refreshToken).toFieldMap()).execute().body()
            if (accessTokenResp != null) {
                val tokenExp = Calendar.getInstance().apply {
                    add(Calendar.SECOND, accessTokenResp.expiresIn - EXTRA_TOKEN_EXPIRY_SECONDS)
                }
                storage.tokenExpiration = tokenExp.time
                storage.ciamToken = accessTokenResp.accessToken
                storage.ciamRefreshToken = accessTokenResp.refreshToken
                storage.rcuToken = accessTokenResp.tokenId
                return chain.proceed(request.newBuilder()
                        .header("Authorization", ApiService.bearerString(accessTokenResp.tokenId.orEmpty()))
                        .build())
            }
        }

        // If no source produced a token, the request goes out without an Authorization header
        // added here.
        return chain.proceed(request)
    }
}
