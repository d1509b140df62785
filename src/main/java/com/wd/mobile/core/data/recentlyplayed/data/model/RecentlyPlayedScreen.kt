/*
 * Gson model of one screen: its refresh time as a raw string, plus its frames.
 */
package com.wd.mobile.core.data.recentlyplayed.data.model

import com.google.gson.annotations.SerializedName

data class RecentlyPlayedScreen(
    @SerializedName("refreshDateTime")
    val refreshDateTimeString: String,
    @SerializedName("frames")
    val frames: List<RecentlyPlayedFrame>
)
