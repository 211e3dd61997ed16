/*
 * Defines a closed set of app errors whose message text is looked up from string resources through
 * the global application context.
 */
package com.garrezo.neufmois.app.util

import com.garrezo.neufmois.GarrezoApplication
import com.garrezo.neufmois.R

sealed class NMThrowable(message: String?) : Throwable(message = message ?: "app context no longer valid!") {
    object InvalidVersion :
        NMThrowable(R.string.error_invalid_version)

    /**
     * If the global context or its resources are unavailable, the message falls back to the fixed
     * text in the primary constructor.
     */
    private constructor(message: Int) :
            this(message = GarrezoApplication.GlobalAppContext?.get()?.resources?.getString(message))
}
