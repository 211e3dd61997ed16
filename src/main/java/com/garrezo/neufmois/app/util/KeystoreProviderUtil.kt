package com.garrezo.neufmois.app.util

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import timber.log.Timber
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.UnrecoverableKeyException
import java.util.Calendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

/**
 * Holds one RSA key pair under a fixed alias; the constructor creates it when missing.
 */
class KeystoreProviderUtil(private val appContext: Context) {

    /**
     * An AndroidKeyStore must be loaded, with null, before any lookup.
     */
    private val keystore: KeyStore = KeyStore.getInstance(Provider)
        .apply { load(null) }

    /**
     * Shared and re-initialised on every call, so encrypt and decrypt must not run concurrently.
     */
    private val cipher = Cipher.getInstance(TransformationAsymmetric)

    init {
        generateKeyForAliasIfNonExistent(KeyStoreAlias)
    }

    private fun generateKeyForAliasIfNonExistent(alias: String) {
        if (alias.isBlank()) return

        // An existing pair is kept so earlier ciphertext stays decryptable.
        if (keystore.containsAlias(alias)) return

        val spec = with(KeyPairGeneratorSpec.Builder(appContext)) {
            setAlias(alias)
            setSubject(X500Principal("CN=$alias CA Certificate"))
            setSerialNumber(BigInteger.ONE)
            setStartDate(Calendar.getInstance().time)
            val end = Calendar.getInstance();
            end.add(Calendar.YEAR, 100);
            setEndDate(end.time)
            build()
        }

        // Generating with this provider stores the pair under the alias; the returned pair is
        // discarded.
        KeyPairGenerator
            .getInstance(Algorithm, Provider).run {
                initialize(spec)
                generateKeyPair()
            }
    }

    fun encrypt(text: String) =
        getAndroidKeyStoreAsymmetricKeyPair(KeyStoreAlias)?.public?.let { key -> encrypt(text, key) }

    fun decrypt(text: String): String? =
        getAndroidKeyStoreAsymmetricKeyPair(KeyStoreAlias)?.private?.let { key -> decrypt(text, key) }

    /**
     * Retrieves the Android keystore asymmetric key pair for a given alias.
     * @param alias The alias of the asymmetric keys to retrieve
     * @return If asymmetric keys for [alias] exist, they will be returned.
     * Otherwise, null will be returned.
     */
    private fun getAndroidKeyStoreAsymmetricKeyPair(alias: String): KeyPair? {
        return try {
            val privateKey = keystore.getKey(
                alias,
                null
            ) as? PrivateKey ?: return null

            val publicKey = keystore.getCertificate(alias)?.publicKey ?: return null

            KeyPair(publicKey, privateKey)
        } catch (e: UnrecoverableKeyException) {
            // An unreadable key is replaced, so ciphertext from the old key is lost; this call
            // still returns null.
            keystore.deleteEntry(alias)
            this.generateKeyForAliasIfNonExistent(alias)
            null
        } catch (e: KeyStoreException) {
            Timber.e(e); null
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e); null
        }
    }

    /**
     *
     * @param data A string of data that is to be encrypted.
     * @param key The public key to use for encryption
     * @return A base-64 encoded string containing the encrypted data
     */
    private fun encrypt(data: String, key: Key) =
        cipher.run {
            init(Cipher.ENCRYPT_MODE, key)
            // PKCS#1 padding takes 11 bytes of the RSA block, so longer text makes doFinal throw.
            Base64.encodeToString(doFinal(data.toByteArray()), Base64.DEFAULT)
        }

    /**
     * Takes a previously-encrypted ciphertext string and decrypts it for the given alias's
     * private key
     *
     * @param data A base-64 encoded string containing encrypted data
     * @param key The private key to use for decrypting the data
     * @return A string containing the decoded (decrypted) data
     */
    private fun decrypt(data: String, key: Key): String =
        cipher.run {
            init(Cipher.DECRYPT_MODE, key)
            // Kotlin's toByteArray and String(bytes) both use UTF-8, so text round-trips
            // unchanged.
            String(doFinal(Base64.decode(data, Base64.DEFAULT)))
        }

    companion object {
        private const val Provider = "AndroidKeyStore"
        private const val TransformationAsymmetric = "RSA/ECB/PKCS1Padding"
        private const val KeyStoreAlias = "KeyStoreAliasGarrezo"
        private const val Algorithm = KeyProperties.KEY_ALGORITHM_RSA
    }

}
