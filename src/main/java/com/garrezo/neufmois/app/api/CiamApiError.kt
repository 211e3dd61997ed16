/*
 * Models CIAM error bodies as throwables: BadRequest carries the parsed error code and description
 * plus the okhttp Response, and picks a message resource from the code.
 */
package com.garrezo.neufmois.app.api

import com.garrezo.neufmois.R
import com.garrezo.neufmois.base.util.LocalizedException
import com.google.gson.annotations.SerializedName
import okhttp3.Response

sealed class CiamApiError : Throwable(), LocalizedException {

    enum class Code {
        @SerializedName("invalid_request")
        INVALID_REQUEST,
        @SerializedName("invalid_grant")
        INVALID_GRANT
    }

    data class BadRequest(
        @SerializedName("error_description")
        val errorDescription: String?,
        @SerializedName("error")
        val errorCode: Code?,
        @Transient
        var response: Response
    ) : CiamApiError() {
        /**
         * INVALID_REQUEST, a missing code or an unmapped one (null) fall back to the unknown-error
         * string.
         */
        override fun messageRef(): Int {
            return when (errorCode) {
                Code.INVALID_GRANT -> R.string.ciam_error_authentication
                else -> R.string.error_unknown
            }
        }
    }
}
