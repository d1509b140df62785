/*
 * Gson model of an email verification response, mapping the verification status and its verified
 * and created times as plain strings.
 */
package com.zensario.login.data.models

import com.google.gson.annotations.SerializedName

data class EmailVerificationEntity(@SerializedName("verificationStatus") val verificationStatus: String,
                                   @SerializedName("verifiedTime") val verifiedTime: String,
                                   @SerializedName("createdTime") val createdTime: String)
