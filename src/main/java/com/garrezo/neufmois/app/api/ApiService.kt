package com.garrezo.neufmois.app.api

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.jvm.JvmStatic

/**
 * Reads an error body into the exception class that maps it (then copied, so that it gets a stack trace). Throwable's
 * own fields are left out: they are not in the body, and a JVM (unlike Android) refuses Gson access to them.
 */
internal val errorBodyGson: Gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes) = f.declaringClass == Throwable::class.java
    override fun shouldSkipClass(clazz: Class<*>) = false
}).create()

interface ApiService {

    companion object {
        /**
         * Static so Java callers can use it without going through the companion.
         */
        @JvmStatic
        fun bearerString(token: String) = "Bearer $token"
    }
}
