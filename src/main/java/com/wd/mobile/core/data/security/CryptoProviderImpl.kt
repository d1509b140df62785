package com.wd.mobile.core.data.security

import com.wd.mobile.core.domain.security.CryptoProvider

import javax.crypto.Cipher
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
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
        return cipher.doFinal(plaintext)
    }

    private fun decrypt(ciphertext: ByteArray): ByteArray {
        val cipher = cipherProvider.getCipher()
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
        return cipher.doFinal(ciphertext)
    }
}
