/*
 * Now-playing track, read from JSON by Gson and passed between Android components as a Parcelable.
 */
package com.wd.mobile.core.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NowPlayingItem(

	@SerializedName("artist")
	val artist: String,

	@SerializedName("title")
	val title: String,

	@SerializedName("endTime")
	val endTime: String
) : Parcelable
