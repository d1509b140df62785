/*
 * Carries a competition's display fields and lets Android move it through a Parcel. A Parcel
 * stores values by position with no names, so writeToParcel and createFromParcel must handle the
 * fourteen fields in the same order. Adding, removing or reordering a field means changing both in
 * step, or every later field is read into the wrong property. Only name and editorialPromoImage
 * are readable from outside.
 */
package com.welmeren.common.presentation.models

import android.os.Parcel
import android.os.Parcelable

data class CompetitionUiModel(
    private val id: String?,
    val name: String?,
    private val channel: String?,
    private val mediaTypes: List<String>?,
    private val publishFromDate: String?,
    private val publishEndDate: String?,
    private val entryType: String?,
    private val terms: String?,
    private val backgroundImage: String?,
    val editorialPromoImage: String?,
    private val competitionPagePromoImage: String?,
    private val introHeader: String?,
    private val introBody: String?,
    private val thankYouBody: String?
) : Parcelable {

    /**
     * Null strings and a null list are written as null markers and come back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(channel)
        // mediaTypes sits fourth, between channel and publishFromDate, and createStringArrayList
        // reads it at that same position.
        out.writeStringList(mediaTypes)
        out.writeString(publishFromDate)
        out.writeString(publishEndDate)
        out.writeString(entryType)
        out.writeString(terms)
        out.writeString(backgroundImage)
        out.writeString(editorialPromoImage)
        out.writeString(competitionPagePromoImage)
        out.writeString(introHeader)
        out.writeString(introBody)
        out.writeString(thankYouBody)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds it as the static creator field a Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<CompetitionUiModel> {
        override fun createFromParcel(parcel: Parcel): CompetitionUiModel {
            return CompetitionUiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CompetitionUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
