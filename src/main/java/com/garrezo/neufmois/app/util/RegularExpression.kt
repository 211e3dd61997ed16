/*
 * Holds shared regular expressions for validating email, name, postcode and phone input.
 */
package com.garrezo.neufmois.app.util

class RegularExpression {
    companion object {
        val emailValid = Regex("^[_+a-z0-9-]+(\\.[_+a-z0-9-]+)*@[a-z0-9-]+(\\.[a-z0-9-]+)+$")
        val nameValidRequired = Regex("^[A-Za-zÀ-ÖØ-öø-ž- ]{1,128}$")
        /**
         * A minimum count of zero lets an empty string match this and the following patterns.
         */
        val nameValidOptional = Regex("^[A-Za-zÀ-ÖØ-öø-ž- ]{0,128}$")
        val postCodeValid = Regex("^[0-9]{0,64}$")
        val phoneValid = Regex("^[0-9]{0,10}$")
    }
}
