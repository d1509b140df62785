/*
 * Encrypts a string by passing it straight to CryptoProvider.encryptString, the counterpart of
 * DecryptUseCase; nothing is caught, so cipher failures reach the caller.
 */
package com.wd.mobile.core.domain.security

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.inject.Inject

class EncryptUseCase @Inject constructor(
    private val cryptoProvider: CryptoProvider
) {
    /**
     * Lists the cipher errors for Java callers, since Kotlin itself never forces them to be
     * caught.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun buildUseCase(params:String): String = cryptoProvider.encryptString(params)
}
