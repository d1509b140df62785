/*
 * The top-level schedule response: the "shows" array of item requests plus one shared stream URL.
 */
package com.wd.mobile.core.data.model.schedules

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ScheduleRequest(
    @SerializedName("shows") val scheduleList: ArrayList<ScheduleItemRequest>,
    @SerializedName("streamUrl") val liveStream: String
)
