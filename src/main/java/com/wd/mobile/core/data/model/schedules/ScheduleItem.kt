/*
 * Holds one scheduled show with parsed start and end times, its station and its live stream URL,
 * and can tell whether the show is airing now.
 */
package com.wd.mobile.core.data.model.schedules

import com.wd.mobile.core.data.common.Station
import com.wd.mobile.core.data.model.ScheduleStationData
import java.time.LocalDateTime

data class ScheduleItem (
    val title        :String,
    val description  :String,
    val imageUrl        :String,
    val presenterImageUrl        :String,
    val streamUrl  :String?,
    val startTime    :LocalDateTime,
    val endTime      :LocalDateTime,
    val station: Station,
    val liveStream: String,
    val scheduleStationData: ScheduleStationData?
){

    fun isLive(): Boolean{
        val timeNow = LocalDateTime.now()

        // Both bounds are strict, and times are compared without zone on the device clock. A show
        // from 10:00 to 11:00 is not live at exactly 10:00 or 11:00.
        return startTime.isBefore(timeNow) && endTime.isAfter(timeNow)
    }
}
