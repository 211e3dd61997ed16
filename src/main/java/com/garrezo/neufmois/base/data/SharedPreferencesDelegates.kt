/*
 * Property delegates that back Kotlin properties with SharedPreferences entries named by a key's
 * rawValue. Each subclass maps one value type to a storage call: JSON text via
 * kotlinx.serialization, a caller-supplied Provider, plain strings, booleans, or dates kept as
 * epoch-millisecond longs. The SharedPreferences instance is resolved from Koin on first access,
 * so Koin must be started with a SharedPreferences definition before any delegated property is
 * read or written. Writes use apply(), which updates memory at once and persists in the
 * background.
 */
package com.garrezo.neufmois.base.data

import android.content.SharedPreferences
import java.util.Date
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

sealed class SharedPreferencesDelegates<T>(
    val key: SharedPreferencesKey,
    val defaultValue: T? = null
): ReadWriteProperty<Any, T>, KoinComponent {

    /**
     * Lazy, so injection happens on the first get or set rather than when the delegate is
     * constructed.
     */
    protected val preferences: SharedPreferences by inject()

    class SerializableDelegate<T>(
        key: SharedPreferencesKey,
        val serializer: KSerializer<T>,
        defaultValue: T? = null
    ): SharedPreferencesDelegates<T>(key, defaultValue) {

        // Returns null when the stored value cannot be decoded
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // A missing key reads as "{}", which decodes to a value only if the serializer accepts
            // an empty JSON object.
            val rawValue = preferences.getString(key.rawValue, "{}")!!
            return runCatching {
                Json.decodeFromString(serializer, rawValue)
            }.getOrNull() as T
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // A null value removes the entry, so the next read takes the "{}" path.
            value?.let {
                val serializedValue = Json.encodeToString(serializer, it)
                preferences.edit().putString(key.rawValue, serializedValue).apply()
            } ?: preferences.edit().remove(key.rawValue).apply()
        }

    }

    class ProviderDelegate<T>(
        key: SharedPreferencesKey,
        val provider: Provider<T>,
        defaultValue: T? = null
    ): SharedPreferencesDelegates<T>(key, defaultValue) {

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // Reading and writing, including any default, are left entirely to the provider.
            return provider.read(key, preferences)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            provider.write(key, value, preferences)
        }

        interface Provider<T> {

            fun read(key: SharedPreferencesKey, prefs: SharedPreferences): T

            /**
             * write receives a nullable value, so each provider decides what storing null means.
             */
            fun write(key: SharedPreferencesKey, value: T?, prefs: SharedPreferences)

        }

    }

    class StringDelegate(
        key: SharedPreferencesKey,
        defaultValue: String? = null
    ): SharedPreferencesDelegates<String?>(key, defaultValue) {

        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            // Returns defaultValue when the key is absent.
            return preferences.getString(key.rawValue, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            // On Android, putting a null string removes the entry, so a later read returns
            // defaultValue.
            preferences.edit().putString(key.rawValue, value).apply()
        }

    }

    class BooleanDelegate(
        key: SharedPreferencesKey,
        defaultValue: Boolean = false
    ): SharedPreferencesDelegates<Boolean>(key, defaultValue) {

        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            // defaultValue always comes from the non-null Boolean constructor parameter, so the !!
            // holds.
            return preferences.getBoolean(key.rawValue, defaultValue!!)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            preferences.edit().putBoolean(key.rawValue, value).apply()
        }
    }

    class DateDelegate(
        key: SharedPreferencesKey,
        defaultValue: Date? = null
    ) : SharedPreferencesDelegates<Date?>(key, defaultValue) {

        override fun getValue(thisRef: Any, property: KProperty<*>): Date? {
            // The contains check keeps an absent entry distinct from a stored 0, which would
            // otherwise read back as Date(0).
            if (!preferences.contains(key.rawValue)) {
                return null
            }

            // The long is milliseconds since the epoch, the same value setValue writes from
            // Date.time.
            val timestamp = preferences.getLong(key.rawValue, 0L)
            return Date(timestamp)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Date?) {
            // Null removes the entry, so getValue returns null again.
            value?.let {
                preferences.edit().putLong(key.rawValue, it.time).apply()
            } ?: preferences.edit().remove(key.rawValue).apply()
        }

    }

}
