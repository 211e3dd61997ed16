/*
 * Keeps a string preference in SharedPreferences in transformed form: write runs the value through
 * the injected KeystoreProviderUtil's encrypt before storing it, and read runs the stored string
 * through decrypt. The util is resolved lazily through Koin, so its definition must be registered
 * before either method is first called.
 */
package com.garrezo.neufmois.app.data

import android.content.SharedPreferences
import com.garrezo.neufmois.app.util.KeystoreProviderUtil
import com.garrezo.neufmois.base.data.SharedPreferencesDelegates
import com.garrezo.neufmois.base.data.SharedPreferencesKey
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PasswordProvider : SharedPreferencesDelegates.ProviderDelegate.Provider<String?>, KoinComponent {

    private val keystoreProviderUtil: KeystoreProviderUtil by inject()

    override fun read(key: SharedPreferencesKey, prefs: SharedPreferences): String? =
        prefs.getString(key.rawValue, null)
            ?.let { decryptPassword(cipherText = it) }

    override fun write(key: SharedPreferencesKey, value: String?, prefs: SharedPreferences) {
        // A null value, or a null result from encrypt, is stored as null, which SharedPreferences
        // treats as removing the key. apply() saves to disk asynchronously.
        prefs.edit().putString(key.rawValue, value?.let { encryptPassword(plainText = it) }).apply()
    }

    private fun encryptPassword(plainText: String): String? {
        return keystoreProviderUtil.encrypt(plainText)
    }

    private fun decryptPassword(cipherText: String): String? {
        return keystoreProviderUtil.decrypt(cipherText)
    }
}
