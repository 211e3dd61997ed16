/*
 * Passes any status outside 400..499 on untouched. A 4xx is logged as an ApiError event with its
 * tag, path and body, then thrown as a BadRequest holding the closed response.
 */
package com.garrezo.neufmois.app.api

import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.analytics.data.ApiErrorLog
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns a 4xx answer of the sign-in server into CiamApiError.BadRequest, read from its OAuth error
 * body ({"error", "error_description"}), and logs it.
 */
class CiamErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code !in 400..499) return response

        // Read before close(): peekBody copies the body, so the text stays usable for both the log
        // and the parse.
        val body = response.peekBody(Long.MAX_VALUE).string()
        response.close()
        AnalyticsEvent.ApiError(ApiErrorLog(
            ApiErrorLog.TargetType.from(request.tag(String::class.java)),
            ApiErrorLog.ErrorType.BAD_STATUS_CODE,
            response.code,
            request.url.encodedPath,
            body,
            null
        )).track()
        // If the body doesn't parse, the error falls back to null fields.
        val error = runCatching { errorBodyGson.fromJson(body, CiamApiError.BadRequest::class.java).copy(response = response) }.getOrNull()
            ?: CiamApiError.BadRequest(null, null, response)
        throw error.apply { this.response = response }
    }
}
