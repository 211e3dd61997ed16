/*
 * consume returns the content once and null afterwards; peek returns it without marking it
 * consumed.
 */
package com.garrezo.neufmois.base.util

open class OneTimeEvent<out T>(private val content: T?) {
    var hasBeenConsumed = false
        private set

    open fun consume(): T? =
        if (hasBeenConsumed) null
        else {
            hasBeenConsumed = true
            content
        }

    fun peek() = content
}
