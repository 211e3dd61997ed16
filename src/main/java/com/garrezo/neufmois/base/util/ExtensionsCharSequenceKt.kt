/*
 * Wraps text as a Spannable and, when a span object is given, applies it across the whole text.
 */
@file:JvmName("ExtensionsCharSequenceKt")

package com.garrezo.neufmois.base.util

import android.text.Spannable
import android.text.SpannableString

fun CharSequence.toSpannable(textSpan: Any? = null): Spannable = SpannableString.valueOf(this).apply {
    if (textSpan != null) {
        applySpan(textSpan)
    }
}
