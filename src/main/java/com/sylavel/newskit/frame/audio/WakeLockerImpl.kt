/*
 * Wraps one partial wake lock, created lazily from the open level, tag and duration properties,
 * and makes acquire and release idempotent by checking isHeld first.
 */
package com.sylavel.newskit.frame.audio

import android.content.Context
import android.os.PowerManager

open class WakeLockerImpl(val context: Context) : WakeLocker {

    protected open val levelAndFlag = PowerManager.PARTIAL_WAKE_LOCK

    protected open val tag = STREAM_WAKELOCK

    protected open val maxDuration = MAX_DURATION

    protected open val wakeLock by lazy {
        var powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        powerManager.newWakeLock(levelAndFlag, tag)
    }

    @Synchronized
    override fun acquireLock() {
        if (!wakeLock.isHeld) wakeLock.acquire(maxDuration)
    }

    override fun isHeld(): Boolean = wakeLock.isHeld

    @Synchronized
    override fun releaseLock() {
        if (wakeLock.isHeld) wakeLock.release()
    }

    companion object {
        protected const val STREAM_WAKELOCK = "Stream::Wakelock"
        /**
         * 7,200,000 ms, two hours; the timed acquire lets the system release the lock then if
         * releaseLock is never called.
         */
        protected const val MAX_DURATION = 1000L * 60 * 120
    }

}
