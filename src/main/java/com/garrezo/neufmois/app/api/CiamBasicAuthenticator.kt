package com.garrezo.neufmois.app.api

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers the sign-in server's 401 challenge with the app's OAuth client credentials. A request
 * that already carried an Authorization header (a bearer, or these credentials) is not retried.
 */
class CiamBasicAuthenticator : Authenticator {
    companion object {
        const val oauthClientId = "neufmois-android"
        private const val oauthClientSecret = "neufmois-android-secret"
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.request.header("Authorization") != null) return null
        return response.request.newBuilder()
            .header("Authorization", Credentials.basic(oauthClientId, oauthClientSecret))
            .build()
    }
}
