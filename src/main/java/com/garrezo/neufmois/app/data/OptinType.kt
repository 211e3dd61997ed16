package com.garrezo.neufmois.app.data

/**
 * Enumeration of optin types. Each value can be expressed either as a boolean or as an integer value : this enumeration
 * encompasses both possible types and provide a unique type.
 */
 enum class OptinType(val intVal: Int) {
    False(0),
    True(1),
    Unknown(9);

    /**
     * Returns either a boolean, either null.
     */
    fun getBoolVal(): Boolean? = when (this) {
        Unknown -> null
        True -> true
        False -> false
    }

    companion object {
        fun fromBoolVal(boolVal: Boolean?) = when (boolVal) {
            null -> Unknown
            true -> True
            else -> False
        }

        /**
         * Any integer other than 0, 1 or 9 maps to Unknown, so this never fails; for example, 5
         * yields Unknown.
         */
        fun fromIntVal(intVal: Int) = values().find { it.intVal == intVal } ?: Unknown

    }
}
