/*
 * Converts between bytes and Base64 with Android's DEFAULT flags, so the encoder wraps lines at 76
 * characters and appends a newline.
 */
package com.wd.mobile.core.data.security

import javax.inject.Inject

class Base64EncodeProvider @Inject constructor() {

    fun decode(value: String): ByteArray {
        return android.util.Base64.decode(value, android.util.Base64.DEFAULT)
    }

    fun encode(value: ByteArray): ByteArray {
        return android.util.Base64.encode(value, android.util.Base64.DEFAULT)
    }
}
