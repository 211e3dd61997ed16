/*
 * Defines one failure kind, MustRetry, which holds the Throwable it wraps.
 */
package com.garrezo.neufmois.app.api

sealed class NativeApiException : RuntimeException() {
    data class MustRetry(val wrapped: Throwable) : NativeApiException()
}
