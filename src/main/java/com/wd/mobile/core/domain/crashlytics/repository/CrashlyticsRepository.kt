/*
 * Declares how exceptions get recorded and keyed text entries get tracked.
 */
package com.wd.mobile.core.domain.crashlytics.repository

import com.wd.mobile.core.domain.crashlytics.entity.TrackingInfoEntity

interface CrashlyticsRepository {
    fun recordException(throwable: Throwable)
    fun track(infoNeedTrack: TrackingInfoEntity)
}
