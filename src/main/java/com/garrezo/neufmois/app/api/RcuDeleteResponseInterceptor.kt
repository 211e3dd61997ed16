package com.garrezo.neufmois.app.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class RcuDeleteResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response = chain.proceed(request)

        // If it is a request to a "delete" endpoint
        // that returns a 200 response, then
        // replace the body with an empty Json object.
        return if (request.url.pathSegments.lastOrNull() == "delete" && response.code == 200) {
            // Gives the JSON converter an object to parse in place of whatever the server
            // returned; 204 and other codes pass through unchanged.
            response.body?.close()
            response.newBuilder()
                .header("Content-Type", "application/json")
                .body("{}".toResponseBody("application/json".toMediaType()))
                .build()
        } else {
            response
        }
    }
}
