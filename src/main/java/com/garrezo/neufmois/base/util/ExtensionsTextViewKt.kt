/*
 * Underlines a TextView's current text by replacing it with an underlined Spannable.
 */
@file:JvmName("ExtensionsTextViewKt")

package com.garrezo.neufmois.base.util

import android.text.style.UnderlineSpan
import android.widget.TextView

fun TextView.underline() {
    text = text.toSpannable(UnderlineSpan())
}
