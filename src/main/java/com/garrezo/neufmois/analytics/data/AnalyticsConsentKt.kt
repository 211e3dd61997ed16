/*
 * Converts between Booleans and consent strings: only exactly "1" reads as true, and true writes
 * "1".
 */
@file:JvmName("AnalyticsConsentKt")

package com.garrezo.neufmois.analytics.data

internal fun String.tagCommanderStringBoolean(): Boolean {
    return this == "1"
}

internal fun Boolean.tagCommanderBooleanString(): String {
    return if (this) {
        "1"
    } else {
        "0"
    }
}
