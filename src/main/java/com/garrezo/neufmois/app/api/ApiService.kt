package com.garrezo.neufmois.app.api

import kotlin.jvm.JvmStatic

interface ApiService {

    companion object {
        /**
         * Static so Java callers can use it without going through the companion.
         */
        @JvmStatic
        fun bearerString(token: String) = "Bearer $token"
    }
}
