/*
 * Property delegates that read and write typed values in an Android Bundle. Each value is stored
 * under the explicit key if one is given, or else under a name built from the property. Each
 * subclass maps getValue and setValue to the matching Bundle getter and putter, and all of them
 * get the key from getExtraName. The fallback name joins the owner's canonical class name and the
 * property name with "::", so properties with the same name in different classes get different
 * keys.
 */
package com.garrezo.neufmois.base.util

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

sealed class BundleDelegate<T>(protected val key: kotlin.String? = null) : ReadWriteProperty<Bundle, T> {

    /**
     * getValue casts the stored value to a non-null Date, so reading a key that was never set
     * throws instead of returning null.
     */
    class Date(key: kotlin.String? = null) : BundleDelegate<java.util.Date>(key) {
        override fun getValue(thisRef: Bundle, property: KProperty<*>) =
            thisRef.getSerializable(property.getExtraName()) as java.util.Date

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: java.util.Date) =
            thisRef.putSerializable(property.getExtraName(), value)
    }

    /**
     * The cast to non-null String throws when the key is absent, so the value must be set before
     * it is read.
     */
    class String(key: kotlin.String? = null) : BundleDelegate<kotlin.String>(key) {
        override fun getValue(thisRef: Bundle, property: KProperty<*>): kotlin.String =
            thisRef.getString(property.getExtraName()) as kotlin.String

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: kotlin.String) =
            thisRef.putString(property.getExtraName(), value)
    }

    /**
     * An absent key reads as null, and a null value is passed straight to putString.
     */
    class NullableString(key: kotlin.String? = null) : BundleDelegate<kotlin.String?>(key) {
        override fun getValue(thisRef: Bundle, property: KProperty<*>): kotlin.String? =
            thisRef.getString(property.getExtraName())

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: kotlin.String?) =
            thisRef.putString(property.getExtraName(), value)
    }

    /**
     * The cast to T is unchecked because of erasure, so a stored value of another type fails only
     * where the caller uses it as T.
     */
    class Serializable<T: java.io.Serializable>(key: kotlin.String? = null) : BundleDelegate<T>(key) {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Bundle, property: KProperty<*>): T =
            thisRef.getSerializable(property.getExtraName()) as T

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T) =
            thisRef.putSerializable(property.getExtraName(), value)
    }

    /**
     * The explicit key wins; with a null key, a property count declared in class com.example.Foo
     * gives the key "com.example.Foo::count".
     */
    protected fun KProperty<*>.getExtraName() = key
        ?: run {
            getFallbackName()
        }

    // Owner-qualified property name, or the bare property name when the owner is not a class
    private fun KProperty<*>.getFallbackName(): kotlin.String {
        return this.getOwnerCanonicalName()?.let { "$it::$name" } ?: name
    }
}
