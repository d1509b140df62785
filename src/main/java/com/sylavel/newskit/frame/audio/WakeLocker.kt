package com.sylavel.newskit.frame.audio

/**
 * Keeps the CPU awake while the legacy audio service plays.
 */
interface WakeLocker {
    fun acquireLock()

    fun isHeld(): Boolean

    fun releaseLock()
}
