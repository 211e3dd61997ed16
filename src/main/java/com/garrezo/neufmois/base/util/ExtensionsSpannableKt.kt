/*
 * Spans the object over the whole text, and the span also covers text inserted at either end.
 */
@file:JvmName("ExtensionsSpannableKt")

package com.garrezo.neufmois.base.util

import android.text.Spannable

fun Spannable.applySpan(what: Any) {
    setSpan(what, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
}
