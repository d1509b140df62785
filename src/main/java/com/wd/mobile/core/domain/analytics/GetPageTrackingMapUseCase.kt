/*
 * Passes the page fields straight to the repository and returns its tracking map unchanged, with
 * no dispatcher switch, so it runs on the caller's thread.
 */
package com.wd.mobile.core.domain.analytics

import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository

import javax.inject.Inject

class GetPageTrackingMapUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
) {
    operator fun invoke(
        pageName: String,
        pageSection: String,
        pageType: String,
        pageSiteName: String,
        restricted: String,
    ): HashMap<String, String> =
        analyticsRepository.getPageTrackingMap(pageName, pageSection, pageType, pageSiteName, restricted)
}
