package admanager

import com.obleno.common.Utils

/** Times the buffering of the playing ad; an ad buffering longer than the limit is given up. */
class BufferMonitor(private val limitMillis: Long) {
    private var bufferingSince: Long? = null

    fun startBuffering() {
        if (bufferingSince == null) bufferingSince = Utils.getUptimeMillis()
    }

    fun stopBuffering() {
        bufferingSince = null
    }

    val isTimedOut: Boolean
        get() = bufferingSince?.let { Utils.getUptimeMillis() - it > limitMillis } ?: false
}
