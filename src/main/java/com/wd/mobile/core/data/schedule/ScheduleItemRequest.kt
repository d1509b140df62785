/*
 * Holds one schedule show read by Gson from the JSON keys named in the annotations, and implements
 * Parcelable by hand. writeToParcel and Creator.createFromParcel must handle the seven strings in
 * the same order. streamUrl is the only one that may be null.
 */
package com.wd.mobile.core.data.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleItemRequest(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("thumbnailImage")
    val imageUrl: String,
    @SerializedName("originalImage")
    val presenterImageUrl: String,
    @SerializedName("catchUpUrl")
    val streamUrl: String? = null,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("endTime")
    val endTime: String,
) : Parcelable {

    override fun describeContents(): Int = 0
    /**
     * This order is the parcel layout; adding or moving a field needs the matching change in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(description)
            writeString(imageUrl)
            writeString(presenterImageUrl)
            writeString(streamUrl)
            writeString(startTime)
            writeString(endTime)
        }
    }

    class Creator : Parcelable.Creator<ScheduleItemRequest> {
        /**
         * Each `!!` throws NullPointerException if a non-null field reads back as null; only the
         * fifth read, streamUrl, may be null.
         */
        override fun createFromParcel(parcel: Parcel) = ScheduleItemRequest(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
        )
        override fun newArray(size: Int) = arrayOfNulls<ScheduleItemRequest?>(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleItemRequest> = Creator()
    }
}
