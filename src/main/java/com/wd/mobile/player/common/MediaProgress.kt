package com.wd.mobile.player.common

import androidx.media3.common.C
import com.wd.mobile.core.ext.formatTime

/**
 * Represents the progress to play the media item.
 *
 * @param currentPosition The current position of the media.
 * @param currentDuration The duration of the media.
 * @param mediaId the current media id
 */
data class MediaProgress(
    private val currentPosition: Long? = null,
    private val currentDuration: Long? = null,
    val mediaId: String? = null
) {
    /**
     * The current position of the media.
     */
    val position: Long = currentPosition ?: 0L

    /**
     * The duration of the media.
     */
    val duration: Long = currentDuration ?: C.TIME_UNSET

    /**
     * The percentage of the media that has been played.
     */
    val percentageProgress: Int = ((position.toDouble() / duration) * 100).toInt()

    /**
     * A displayable string that provides remaining time information.
     */
    val remainingTime: String
        get() {
            // An unset duration yields an empty string rather than a time derived from the
            // TIME_UNSET value.
            return if (!isEmpty()) {
                // A position at or past the duration shows "Played", so a negative remaining time
                // is never formatted.
                if (position < duration)
                    (duration - position).formatTime()
                else "Played"
            } else ""
        }

    /**
     * Returns true if the duration is unset, otherwise false.
     */
    fun isEmpty(): Boolean {
        // A null constructor duration also counts as empty, since it defaults to TIME_UNSET.
        return this.duration == C.TIME_UNSET
    }
}
