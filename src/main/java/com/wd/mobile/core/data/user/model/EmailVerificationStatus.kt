/*
 * Known verification statuses; the mapper matches incoming strings against these constant names.
 */
package com.wd.mobile.core.data.user.model

enum class EmailVerificationStatus {
    PENDING, NOT_VERIFIED, VERIFIED
}
