/*
 * Raw verification record whose status is free text, not the enum.
 */
package com.wd.mobile.core.data.user.model

data class EmailVerificationDto(
    val verificationStatus: String,
    val verifiedTime: String?,
    val createdTime: String?
)
