/*
 * Defines an open throwable carrying an integer message reference instead of message text.
 */
package com.garrezo.neufmois.app.util

open class MessageException(val messageRef: Int) :
    Throwable()
