/*
 * Turns strings into Base64 AES-GCM ciphertext under an injected key, and back again. Each
 * encryption puts a random 12-byte IV in front of the ciphertext and its 16-byte tag. Decryption
 * first reads that IV from the front. If that throws a security exception, it retries the whole
 * input with the injected fixed IV. Each operation gets its own Cipher from CipherProvider.
 */
package com.wd.mobile.core.data.security

import com.wd.mobile.core.domain.security.CryptoProvider

import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

class CryptoProviderImpl @Inject constructor(
    private val secretKeySpec: SecretKeySpec,
    private val ivParameterSpec: IvParameterSpec,
    private val base64EncodeProvider: Base64EncodeProvider,
    private val cipherProvider: CipherProvider,
) : CryptoProvider {

    override fun encryptString(plaintext: String): String =
        base64EncodeProvider.encode(
            encrypt(
                plaintext.toByteArray().toString(Charsets.UTF_8).trim().toByteArray(),
            ),
        ).toString(Charsets.UTF_8)

    override fun decryptString(cipherText: String): String = decrypt(
        base64EncodeProvider.decode(
            cipherText.toByteArray().toString(Charsets.UTF_8),
        ),
    ).toString(Charsets.UTF_8)

    private fun encrypt(plaintext: ByteArray): ByteArray {
        val cipher = cipherProvider.getCipher()
        // GCM must never reuse an IV under one key, so each call takes a fresh one, stored ahead
        // of the ciphertext.
        val iv = ByteArray(GCM_IV_LENGTH).also { SecureRandom().nextBytes(it) }
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, GCMParameterSpec(GCM_TAG_BITS, iv))
        // Layout example: a 3-byte plaintext yields 12 IV bytes + 3 cipher bytes + 16 tag bytes =
        // 31 bytes.
        return iv + cipher.doFinal(plaintext)
    }

    private fun decrypt(ciphertext: ByteArray): ByteArray {
        val cipher = cipherProvider.getCipher()
        return try {
            // Bytes 0 to 11 are taken as the IV, and the rest is ciphertext plus tag, which
            // doFinal authenticates.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, GCMParameterSpec(GCM_TAG_BITS, ciphertext, 0, GCM_IV_LENGTH))
            cipher.doFinal(ciphertext, GCM_IV_LENGTH, ciphertext.size - GCM_IV_LENGTH)
        } catch (e: GeneralSecurityException) {
            // Strings encrypted before the IV was stored with them used the injected IV.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            // If this fallback also fails, its exception reaches the caller.
            cipher.doFinal(ciphertext)
        }
    }

    private companion object {
        const val GCM_IV_LENGTH = 12
        const val GCM_TAG_BITS = 128
    }
}
