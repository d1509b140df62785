/*
 * Passes exceptions and tracking entries straight to the injected CrashlyticsRepository, with no
 * checks or dispatcher switch, so calls run in the caller's context.
 */
package com.wd.mobile.core.domain.crashlytics.usecase

import com.wd.mobile.core.domain.crashlytics.entity.TrackingInfoEntity
import com.wd.mobile.core.domain.crashlytics.repository.CrashlyticsRepository
import javax.inject.Inject

class CrashlyticsTrackingUseCase @Inject constructor(
    private val crashlyticsRepository: CrashlyticsRepository,
) {
    /**
     * Anything the repository throws reaches the caller uncaught.
     */
    fun recordException(throwable: Throwable) {
        crashlyticsRepository.recordException(throwable)
    }

    fun track(trackingInfoEntity: TrackingInfoEntity) {
        crashlyticsRepository.track(trackingInfoEntity)
    }
}
