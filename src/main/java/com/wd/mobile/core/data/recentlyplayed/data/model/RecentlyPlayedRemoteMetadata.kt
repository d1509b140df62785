/*
 * Gson root of the recently played metadata, holding the screens list.
 */
package com.wd.mobile.core.data.recentlyplayed.data.model

import com.google.gson.annotations.SerializedName

data class RecentlyPlayedRemoteMetadata(
    @SerializedName("screens")
    val screens: List<RecentlyPlayedScreen>
)
