/*
 * Careline validation failures; both subclasses only pass their message on to AppError.
 */
package com.garrezo.neufmois.careline.domain

import com.garrezo.neufmois.app.util.AppError

sealed class CarelineError(message: String):AppError(message) {
    class MissingRequiredField(message: String): CarelineError(message)
    class InvalidPhoneNumber(message: String): CarelineError(message)

}
