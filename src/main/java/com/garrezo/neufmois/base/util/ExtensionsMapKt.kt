/*
 * Puts the entry only for non-null values; a null value leaves the map unchanged.
 */
@file:JvmName("ExtensionsMapKt")

package com.garrezo.neufmois.base.util

fun <K, V> MutableMap<K, V>.setIfNotNull(key: K, value: V?) {
    val notNullValue = value ?: return
    put(key, notNullValue)
}
