/*
 * Sealed runtime exception whose NoConnection singleton reports the no-connection string resource.
 */
package com.garrezo.neufmois.app.api

import com.garrezo.neufmois.R
import com.garrezo.neufmois.base.util.LocalizedException

sealed class ApiException : RuntimeException(), LocalizedException {

    object NoConnection : ApiException() {
        override fun messageRef() = R.string.error_no_connection
    }
}
