/*
 * Models a request's state: idle, in progress, succeeded with an optional result, or failed with
 * its error.
 */
package com.garrezo.neufmois.app.api

sealed class NetworkStatus {
    object Idle : NetworkStatus()

    object InProgress : NetworkStatus()

    data class Success(
        val uiResult: Any? = null,
    ) : NetworkStatus()

    data class Error(
        val error: Throwable,
    ) : NetworkStatus()
}
