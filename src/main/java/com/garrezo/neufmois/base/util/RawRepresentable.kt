/*
 * Contract for types backed by a single raw value of type T.
 */
package com.garrezo.neufmois.base.util

interface RawRepresentable<T> {
    val rawValue: T
}
