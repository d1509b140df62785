/*
 * Maps one show's JSON fields onto properties through Gson names, and is Parcelable so it can be
 * passed between Android components.
 */
package com.wd.mobile.core.data.model.schedules

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleItemRequest(
    @SerializedName("title") val title        :String,
    @SerializedName("description") val description  :String,
    @SerializedName("thumbnailImage") val imageUrl        :String,
    @SerializedName("originalImage") val presenterImageUrl        :String,
    @SerializedName("catchUpUrl") val streamUrl  :String? = null,
    @SerializedName("startTime") val startTime    :String,
    @SerializedName("endTime") val endTime      :String
) : Parcelable
