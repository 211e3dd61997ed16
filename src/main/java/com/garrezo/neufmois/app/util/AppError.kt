/*
 * Base throwable for app errors, carrying only a message.
 */
package com.garrezo.neufmois.app.util

open class AppError(message: String) : Throwable(message)
