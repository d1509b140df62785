/*
 * Room row for one podcast that can also be passed through a Parcel; writeToParcel and the nested
 * Creator must handle the five strings in the same order.
 */
package com.wd.mobile.core.data.model.podcasts

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Podcasts")
data class PodcastsEntity(
        @PrimaryKey val id: String,
        @ColumnInfo(name = "brand_id") val brandId: String,
        @ColumnInfo(name = "image_url") val imageUrl: String,
        @ColumnInfo(name = "podcast_title") val title: String,
        @ColumnInfo(name = "podcast_description") val description: String
) : Parcelable {

    /**
     * Writes the fields in constructor order; createFromParcel reads them back by position, so
     * reordering either side silently swaps values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(brandId)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PodcastsEntity> {
        /**
         * Each read must return non-null or the !! throws; values written by writeToParcel are
         * never null because every field is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): PodcastsEntity {
            return PodcastsEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PodcastsEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so the Android Parcelable machinery can find it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PodcastsEntity> = Creator()
    }
}
