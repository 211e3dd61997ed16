package com.garrezo.neufmois.app.api

/**
 * The sign-in server's identity providers, by its idp and authenticator names.
 */
enum class ExternalLoginProvider(val idp: String, val authenticator: String) {
    FACEBOOK("Facebook", "FacebookAuthenticator"),
    GOOGLE("Google", "GoogleOIDCAuthenticator")
}
