/*
 * Turns sleep timer button clicks and interval selections into analytics action events. Each
 * public method uses the caller's entity list, or builds a default navigation entity when that
 * list is null or empty and a value is given. It then takes the first entity's tracking map, sets
 * article_parent_name to the value and hands the map to trackEvent. trackEvent sends it on a
 * coroutine in viewModelScope and logs success or failure.
 */
package com.wd.mobile.frames.frames.sleeptimer

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.ext.log

import javax.inject.Inject

import kotlinx.coroutines.launch

internal class SleepTimerViewModel
@Inject
constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
) : ViewModel() {

    // Runs the tracking call in viewModelScope, so it stops with the ViewModel. runCatching keeps
    // a failing track call from escaping the coroutine and logs it at error level instead.
    private fun trackEvent(trackingInfo: HashMap<String, String>) =
        viewModelScope.launch {
            runCatching {
                analyticsTrackingUseCase.track(TrackingData.Action(trackingInfo))
            }.onSuccess {
                log(Log.DEBUG, "Sleep Timer Event was successfully tracked")
            }.onFailure { throwable ->
                log(Log.ERROR, throwable)
            }
        }

    internal fun trackButtonAnalytics(eventTrackingInfo: List<AnalyticsEntity>?, value: String) {
        val trackingInfo =
            if (eventTrackingInfo.isNullOrEmpty() && value.isNotEmpty()) {
                // The default entity is built only when nothing was supplied. For example, a null
                // list with value "Stop" gives event_navigation_name "Stop", and after the write
                // below it also gives article_parent_name "Stop".
                listOf(
                    AnalyticsEntity(
                        enabled = true,
                        isAction = false,
                        trackingInfo =
                            hashMapOf(
                                "event_navigation_action" to "navigation",
                                "event_navigation_name" to value,
                                "event_navigation_browsing_method" to "click",
                            ),
                    ),
                )
            } else {
                // An empty value with a null or empty list also lands here, so nothing is tracked.
                eventTrackingInfo
            }

        trackingInfo?.firstOrNull()?.trackingInfo?.let {
            // Writes into the supplied entity's own map and overwrites any existing
            // article_parent_name.
            it["article_parent_name"] = value
            trackEvent(it)
        }
    }

    internal fun trackSleepTimerItemSelected(
        eventTrackingInfo: List<AnalyticsEntity>?,
        value: String,
    ) {
        val trackingInfo =
            if (eventTrackingInfo.isNullOrEmpty() && value.isNotEmpty()) {
                // Same fallback, but the event name is fixed and the value goes only into
                // article_parent_name.
                listOf(
                    AnalyticsEntity(
                        enabled = true,
                        isAction = false,
                        trackingInfo =
                            hashMapOf(
                                "event_navigation_action" to "navigation",
                                "event_navigation_name" to "sleep timer : interval",
                                "event_navigation_browsing_method" to "click",
                                "article_parent_name" to value,
                            ),
                    ),
                )
            } else {
                eventTrackingInfo
            }

        trackingInfo?.firstOrNull()?.trackingInfo?.let {
            it["article_parent_name"] = value
            trackEvent(it)
        }
    }
}
