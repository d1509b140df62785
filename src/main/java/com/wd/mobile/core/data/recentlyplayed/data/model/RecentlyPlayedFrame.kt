/*
 * Gson model for one frame of a recently played screen; every field is nullable, so a missing JSON
 * key leaves that field null.
 */
package com.wd.mobile.core.data.recentlyplayed.data.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.models.styles.Text

data class RecentlyPlayedFrame(
    @SerializedName("title")
    val title: Text?,
    @SerializedName("artist")
    val artist: Text?,
    @SerializedName("song")
    val song: Text?,
    @SerializedName("icon")
    val icon: Image?
)
