package com.wd.mobile.core.domain.analytics

import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository

import javax.inject.Inject

/**
 * **Use Case**
 *
 * Provides the email verification tracking info from [AnalyticsRepository].
 *
 */
class GetEmailVerificationUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
) {
    /**
     * The three values are forwarded unchanged, and a null from the repository is returned as is.
     */
    operator fun invoke(cpn: String, aaid: String, status: String): String? =
        analyticsRepository.getEmailVerificationTrackingInfo(cpn, aaid, status)
}
