package com.garrezo.neufmois.app.api

import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.analytics.data.ApiErrorLog
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The profile server answers 204 for a user without a profile (RcuApiException.NoContent) and 400
 * with {"errors":["E10",...]} for a refused request (RcuApiException.BadRequest). Both are logged,
 * as is any other failed status, which is passed on.
 */
class RcuErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val errorType = when {
            response.code == 204 -> ApiErrorLog.ErrorType.RCU_NO_CONTENT
            response.code == 400 -> ApiErrorLog.ErrorType.RCU_ERROR
            response.code >= 300 -> ApiErrorLog.ErrorType.BAD_STATUS_CODE
            else -> return response
        }
        val body = response.peekBody(Long.MAX_VALUE).string()
        AnalyticsEvent.ApiError(ApiErrorLog(
            ApiErrorLog.TargetType.from(request.tag(String::class.java)),
            errorType,
            response.code,
            request.url.encodedPath,
            body,
            null
        )).track()
        if (errorType == ApiErrorLog.ErrorType.BAD_STATUS_CODE) return response
        response.close()
        throw if (errorType == ApiErrorLog.ErrorType.RCU_NO_CONTENT) RcuApiException.NoContent()
        else runCatching { errorBodyGson.fromJson(body, RcuApiException.BadRequest::class.java).copy() }.getOrNull() ?: RcuApiException.BadRequest(null)
    }
}
