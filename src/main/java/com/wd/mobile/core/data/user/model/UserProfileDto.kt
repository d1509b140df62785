package com.wd.mobile.core.data.user.model

import com.google.gson.annotations.SerializedName

/**
 * Only cpn, welredorGender and welredorAge are non-null, but Gson does not enforce this, so a
 * missing key still yields null.
 */
data class UserProfileDto(
    @SerializedName("cpn") val cpn: String,
    @SerializedName("gender") val gender: String?,
    @SerializedName("yob") val yob: String?,
    @SerializedName("welredorGender") val welredorGender: String,
    @SerializedName("welredorAge") val welredorAge: String,
    @SerializedName("email") val email: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("hashedEmail") val hashedEmail: String?,
    @SerializedName("norrilorGender") val norrilorGender: String?,
    @SerializedName("norrilorAge") val norrilorAge: String?,
    @SerializedName("accountAgeLessThan30Seconds") val accountAgeLessThan30Seconds: Boolean?,
)
