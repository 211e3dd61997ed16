/*
 * Models a validation outcome: success, or an error carrying the throwable that explains the
 * failure.
 */
package com.garrezo.neufmois.app.util

sealed class ValidationResult {
    object Success: ValidationResult()
    data class Error(val error: Throwable): ValidationResult()
}
