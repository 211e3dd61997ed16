package com.garrezo.neufmois.app.util

import android.app.AlertDialog
import android.content.Context

/**
 * AlertDialog builder for short messages, with a one-call neutral OK message.
 */
class QuickAlert(context: Context?) : AlertDialog.Builder(context) {

    fun createNeutralMessage(title: String?, message: String): AlertDialog {
        setTitle(title)
        setMessage(message)
        setNeutralButton(context.getString(android.R.string.ok), null)
        return show()
    }
}
