/*
 * Resolves a user-facing message: a LocalizedException through its string resource, MustRetry
 * through its wrapped error recursively, and anything else through localizedMessage.
 */
@file:JvmName("ExtensionsThrowableKt")

package com.garrezo.neufmois.base.util

import android.content.Context
import com.garrezo.neufmois.app.api.NativeApiException

fun Throwable.getLocalizedMessage(context: Context): String? = when (this) {
    is LocalizedException -> context.getString(this.messageRef())
    is NativeApiException.MustRetry -> this.wrapped.getLocalizedMessage(context)
    else -> this.localizedMessage
}
