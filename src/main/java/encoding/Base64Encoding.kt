package encoding

import android.util.Base64

fun base64EncodedString(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
