/*
 * Turns a data-layer email verification record into a domain state by comparing its status string
 * with the enum names; unmatched strings, and records missing a timestamp their state needs,
 * become Unknown.
 */
package com.wd.mobile.core.data.user.mapper

import com.wd.mobile.core.data.user.model.EmailVerificationDto
import com.wd.mobile.core.data.user.model.EmailVerificationStatus
import com.wd.mobile.core.domain.user.model.EmailVerification
import javax.inject.Inject

class EmailVerificationMapper @Inject constructor() {
    /**
     * Comparison is exact and case-sensitive, so "verified" in lower case yields Unknown.
     */
    fun mapToDomain(dto: EmailVerificationDto): EmailVerification = when (dto.verificationStatus) {
        EmailVerificationStatus.VERIFIED.name -> if (dto.createdTime != null && dto.verifiedTime != null) {
            EmailVerification.Verified(
                dto.verificationStatus,
                dto.createdTime,
                dto.verifiedTime
            )
        } else EmailVerification.Unknown

        // Pending carries no timestamps, so it never falls back to Unknown.
        EmailVerificationStatus.PENDING.name -> EmailVerification.Pending(dto.verificationStatus)
        EmailVerificationStatus.NOT_VERIFIED.name -> if (dto.createdTime != null) EmailVerification.NotVerified(
            dto.verificationStatus,
            dto.createdTime
        ) else EmailVerification.Unknown

        else -> EmailVerification.Unknown
    }
}
