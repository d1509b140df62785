// Stand-in for the NPAW analytics SDK's logging (not served): named loggers writing to android.util.Log.
package com.npaw.shared.extensions

object Log {
    class Logger(private val tag: String) {
        fun error(message: String) { android.util.Log.e(tag, message) }
        fun warn(message: String) { android.util.Log.w(tag, message) }
    }
}
