/*
 * View helpers: RxJava Action1 setters for the background drawable or resource, and hiding the
 * soft keyboard for this view's window.
 */
package com.garrezo.neufmois.app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager

import rx.functions.Action1

fun View.background(): Action1<Drawable> = Action1 { background = it }

fun View.backgroundResource(): Action1<Int> = Action1 { setBackgroundResource(it) }

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
