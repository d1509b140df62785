/*
 * Contract for handing an analytics entity on to be tracked.
 */
package com.zensario.tsliveen.ui

import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity

interface AnalyticEventTrackActivity {

    fun analyticsEventTrack(data: AnalyticsEntity)
}
