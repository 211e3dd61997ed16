/*
 * Gson model of a token response. expiresIn, in seconds, sets the stored expiry, and tokenId, read
 * from id_token, is sent as the bearer token.
 */
package com.garrezo.neufmois.app.data

import com.google.gson.annotations.SerializedName

data class AccessToken(
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("refresh_token") val refreshToken: String?,
        @SerializedName("token_type") val tokenType: String,
        @SerializedName("expires_in") val expiresIn: Int,
        @SerializedName("scope") val scope: String?,
        @SerializedName("id_token") val tokenId: String?)
