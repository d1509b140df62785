package logging

import android.util.Log
import com.obleno.common.log.LogType

object AppLogger {
    @JvmStatic
    fun log(type: LogType, tag: String, message: String) {
        Log.println(type.priority, tag, message)
    }

    @JvmStatic
    fun logCritical(message: String) {
        Log.e("OblenoSDK", message)
    }
}
