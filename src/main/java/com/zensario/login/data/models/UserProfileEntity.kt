/*
 * Gson model of a user profile response. The cpn, gender and yob fields are declared non-null,
 * while email and names are nullable because a profile may lack them.
 */
package com.zensario.login.data.models

import com.google.gson.annotations.SerializedName

data class UserProfileEntity(@SerializedName("cpn") val cpn: String,
                             @SerializedName("gender") val gender: String,
                             @SerializedName("yob") val yob: String,
                             @SerializedName("email") val email: String?,
                             @SerializedName("firstName") val firstName: String?,
                             @SerializedName("lastName") val lastName: String?)
