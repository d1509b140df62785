/*
 * Stores a podcast episode as a row of the Room table Episodes and also lets it travel inside a
 * Parcel. The write method and the Creator must handle the eight fields in the same order, because
 * a Parcel keeps no field names.
 */
package com.wd.mobile.core.data.model.podcasts

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(tableName = "Episodes")
data class EpisodesEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "podcast_id") val podcastId: String,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    @ColumnInfo(name = "episode_title") val title: String,
    @ColumnInfo(name = "episode_description") val description: String,
    @ColumnInfo(name = "episode_date") val date: LocalDateTime,
    @ColumnInfo(name = "stream_url") val url: String,
    @ColumnInfo(name = "stream_duration") val duration: Long
) : Parcelable {
    class Creator : Parcelable.Creator<EpisodesEntity> {
        override fun createFromParcel(parcel: Parcel): EpisodesEntity {
            // Reads back in the exact order writeToParcel wrote; the !! holds because every string
            // written comes from a non-null property.
            return EpisodesEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDateTime,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<EpisodesEntity?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(podcastId)
            writeString(imageUrl)
            writeString(title)
            writeString(description)
            // LocalDateTime goes through Java serialization here and is cast back to LocalDateTime
            // when read.
            writeSerializable(date)
            writeString(url)
            writeLong(duration)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EpisodesEntity> = Creator()
    }
}
