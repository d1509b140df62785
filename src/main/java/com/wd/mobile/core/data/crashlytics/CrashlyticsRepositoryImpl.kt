package com.wd.mobile.core.data.crashlytics

import com.wd.mobile.core.domain.crashlytics.entity.TrackingInfoEntity
import com.wd.mobile.core.domain.crashlytics.repository.CrashlyticsRepository

/** Hands tracking and exceptions on to the app's crash reporter. */
class CrashlyticsRepositoryImpl(
    private val crashlyticsProvider: CrashlyticsProvider,
) : CrashlyticsRepository {
    override fun recordException(throwable: Throwable) {
        crashlyticsProvider.recordException(throwable)
    }

    override fun track(infoNeedTrack: TrackingInfoEntity) {
        crashlyticsProvider.track(infoNeedTrack.key, infoNeedTrack.infoToTrack)
    }
}
