/*
 * Email verification states: Unknown carries no data, and the others carry a status string, plus
 * creation and verification times as strings where they apply.
 */
package com.wd.mobile.core.domain.user.model

sealed class EmailVerification {
    object Unknown : EmailVerification()
    data class Pending(
        val status: String,
    ) : EmailVerification()
    data class Verified(
        val status: String,
        val createdTime: String,
        val verifiedTime: String,
    ) : EmailVerification()
    data class NotVerified(
        val status: String,
        val createdTime: String,
    ) : EmailVerification()
}
