/*
 * Lets a parameter object report through a ValidationResult whether its contents are acceptable.
 */
package com.garrezo.neufmois.base.api

import com.garrezo.neufmois.app.util.ValidationResult

interface Validatable {

    fun validate(): ValidationResult

}
