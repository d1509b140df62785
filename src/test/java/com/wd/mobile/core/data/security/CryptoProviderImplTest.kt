package com.wd.mobile.core.data.security

import android.app.Application
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CryptoProviderImplTest {
    private val key = SecretKeySpec(ByteArray(16) { it.toByte() }, "AES")
    private val fixedIv = IvParameterSpec(ByteArray(12) { 7 })
    private val crypto = CryptoProviderImpl(key, fixedIv, Base64EncodeProvider(), CipherProvider())

    @Test
    fun eachEncryptionTakesItsOwnIvAndStringsFromTheInjectedIvStillDecrypt() {
        val first = crypto.encryptString("station")
        assertNotEquals(first, crypto.encryptString("station"))
        assertEquals("station", crypto.decryptString(first))

        val old = CipherProvider().getCipher().apply { init(Cipher.ENCRYPT_MODE, key, fixedIv) }.doFinal("station".toByteArray())
        assertEquals("station", crypto.decryptString(Base64.encodeToString(old, Base64.DEFAULT)))
    }
}
