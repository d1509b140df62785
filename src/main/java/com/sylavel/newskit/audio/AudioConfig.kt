/*
 * Carries audio settings built through a subclass's Builder. build() passes the builder to the
 * config constructor. Each property takes the builder's value at that moment, or the companion
 * default when the setter was never called.
 */
package com.sylavel.newskit.audio

import androidx.annotation.IntRange

abstract class AudioConfig(builder: Builder<*>) {

    val notificationId = builder.notificationId ?: DEFAULT_NOTIFICATION_ID
    val notificationChannelId = builder.notificationChannelId ?: DEFAULT_NOTIFICATION_CHANNEL_ID
    val foregroundService = builder.foregroundService ?: DEFAULT_FOREGROUND_SERVICE
    val wakeLockTimeout = builder.wakeLockTimeout ?: DEFAULT_WAKE_LOCK_TIMEOUT

    /**
     * Self-typed builder: T is the concrete subclass, so each setter's unchecked cast of this back
     * to T keeps chained calls on the subclass type, e.g.
     * DefaultAudioConfig.Builder().notificationId(2).build().
     */
    abstract class Builder<T : Builder<T>> {
        internal var notificationId: Int? = null
        internal var notificationChannelId: String? = null
        internal var foregroundService: Boolean? = null
        internal var wakeLockTimeout: Long? = null

        // returns a T so that we can provide builder-style setters in the subclasses
        open fun notificationId(@IntRange(from = 1) notificationId: Int): T {
            // Zero and negative ids throw here at runtime, since the IntRange annotation is only
            // checked by lint.
            if (notificationId < 1) {
                throw IllegalArgumentException()
            }
            this.notificationId = notificationId
            return this as T
        }

        open fun notificationChannelId(notificationChannelId: String): T {
            this.notificationChannelId = notificationChannelId
            return this as T
        }

        open fun foregroundService(foregroundService: Boolean): T {
            this.foregroundService = foregroundService
            return this as T
        }

        open fun wakeLockTimeout(wakeLockTimeout: Long): T {
            // Zero is accepted; only negative timeouts throw.
            if (wakeLockTimeout < 0) {
                throw IllegalArgumentException()
            }
            this.wakeLockTimeout = wakeLockTimeout
            return this as T
        }

        abstract fun build(): AudioConfig
    }

    companion object {
        const val DEFAULT_NOTIFICATION_ID = 1
        const val DEFAULT_NOTIFICATION_CHANNEL_ID = "remotemedia"
        const val DEFAULT_FOREGROUND_SERVICE = true

        /**
         * 2 * 60 * 60 * 1000 = 7,200,000 ms, which fits in Int before widening to Long.
         */
        const val DEFAULT_WAKE_LOCK_TIMEOUT: Long = 2 * 60 * 60 * 1000 // 2 hours in milliseconds
    }
}
