/*
 * Shows a long Snackbar on the activity's root content view; a null message is shown as empty
 * text, and the resource overload resolves the string first.
 */
package com.garrezo.neufmois.app.util

import android.app.Activity
import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

fun Activity.contentView() : View = findViewById(android.R.id.content)

fun Activity.showSnackbarError(message: CharSequence?) {
        val snackbar = Snackbar.make(contentView(), message ?: "", Snackbar.LENGTH_LONG)
        snackbar.show()
}

fun Activity.showSnackbarError(@StringRes resId: Int) = showSnackbarError(getString(resId))
