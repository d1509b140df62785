/*
 * Top-level schedule data for Gson: "shows" fills scheduleList and "streamUrl" fills liveStream.
 */
package com.wd.mobile.core.data.schedule

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ScheduleRequest(
    @SerializedName("shows")
    val scheduleList: ArrayList<ScheduleItemRequest>,
    @SerializedName("streamUrl")
    val liveStream: String,
)
