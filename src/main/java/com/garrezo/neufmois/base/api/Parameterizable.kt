/*
 * Converts an object into a mutable string-keyed map whose value type is chosen by the
 * implementer.
 */
package com.garrezo.neufmois.base.api

interface Parameterizable<T> {

    fun toParameters(): MutableMap<String, T>

}
