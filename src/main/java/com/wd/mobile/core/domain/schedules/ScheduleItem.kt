/*
 * Holds one slot of a station schedule; live, catch-up and upcoming states are recomputed from the
 * current clock on every read, so repeated reads can differ.
 */
package com.wd.mobile.core.domain.schedules

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.wd.mobile.core.model.MediaType
import java.time.Duration
import java.time.LocalDateTime

data class ScheduleItem(
    val title: String,
    val description: String,
    val minibarThumbnailUrl: Uri,
    val presenterImageUrl: String,
    val streamUrl: String,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val stationId: String,
    @DrawableRes val presenterPlaceholder: Int,
    @ColorInt val backgroundColor: Int,
    val position: Long?,
) {
    /**
     * Length in milliseconds, e.g. 10:00 to 11:30 gives 5400000.
     */
    val duration: Long
        get() = Duration.between(startTime, endTime).toMillis()

    val mediaType: MediaType
        get() {
            val now = LocalDateTime.now()
            // Bounds are exclusive: at exactly startTime or endTime the item counts as CatchUp.
            return if (startTime.isBefore(now) && endTime.isAfter(now)) MediaType.Live else MediaType.CatchUp
        }

    val isLive: Boolean
        get() = mediaType == MediaType.Live

    val isUpcoming: Boolean
        get() = startTime.isAfter(LocalDateTime.now())
}
