/*
 * Converts dp to pixels with the display density, dropping any fraction.
 */
package com.garrezo.neufmois.app.util

import android.content.res.Resources
import android.util.TypedValue

fun Resources.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics).toInt()
