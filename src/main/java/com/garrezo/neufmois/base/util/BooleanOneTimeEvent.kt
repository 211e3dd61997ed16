/*
 * Boolean one-shot event; consume returns false, not null, once used.
 */
package com.garrezo.neufmois.base.util

class BooleanOneTimeEvent(value: Boolean = true) : OneTimeEvent<Boolean>(value) {
    override fun consume(): Boolean = super.consume() ?: false
}
