/*
 * Marks exceptions whose message is a string resource id, which is resolved through
 * Context.getString.
 */
package com.garrezo.neufmois.base.util

interface LocalizedException {
    fun messageRef(): Int
}
