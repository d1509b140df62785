package logging

import android.util.Log

/** The SDK's tagged logcat logger. */
object Logger {
    @JvmStatic fun d(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun i(tag: String, message: String) { Log.i(tag, message) }
    @JvmStatic @JvmOverloads fun e(tag: String, message: String, throwable: Throwable? = null) { Log.e(tag, message, throwable) }
}
