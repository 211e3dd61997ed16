/*
 * Builds CarelineError values whose messages are localized strings from the injected context; the
 * inner Careline class needs an ErrorFactory instance, e.g.
 * factory.Careline().invalidPhoneNumber().
 */
package com.garrezo.neufmois.app.util

import android.content.Context

import com.garrezo.neufmois.R
import com.garrezo.neufmois.careline.domain.CarelineError

class ErrorFactory(@AppContext private val context: Context) {

    inner class Careline {
        fun missingRequiredField(): CarelineError =
            CarelineError.MissingRequiredField(context.getString(R.string.general_required_fields))
        fun invalidPhoneNumber(): CarelineError =
            CarelineError.InvalidPhoneNumber(context.getString(R.string.midwives_contact_form_error_invalid_phone))
    }
}
