/*
 * Turns any IOException raised while an OkHttp request proceeds into ApiException.NoConnection,
 * after tracking an analytics API error that records the request path and the exception message.
 * Responses and non-IO exceptions pass through unchanged.
 */
package com.garrezo.neufmois.app.api

import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.analytics.data.ApiErrorLog
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NoConnectionInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read before proceeding so the catch block can use it.
        val type = ApiErrorLog.TargetType.from(request.tag(String::class.java))
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            // Status code and body are null because no response was received.
            val apiErrorLog = ApiErrorLog(
                type,
                ApiErrorLog.ErrorType.SESSION_FAILED,
                statusCode = null,
                requestPath = request.url.encodedPath,
                responseBody = null,
                localizedMessage = e.localizedMessage,
            )
            AnalyticsEvent.ApiError(apiErrorLog).track()
            throw ApiException.NoConnection
        }
    }
}
