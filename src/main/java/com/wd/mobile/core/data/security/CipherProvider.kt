/*
 * Builds a fresh AES/GCM/NoPadding cipher per call, so operations never share Cipher state.
 */
package com.wd.mobile.core.data.security

import javax.crypto.Cipher
import javax.inject.Inject

class CipherProvider @Inject constructor() {

    fun getCipher(): Cipher = Cipher.getInstance("AES/GCM/NoPadding")
}
