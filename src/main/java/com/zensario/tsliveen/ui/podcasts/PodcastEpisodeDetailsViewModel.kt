/*
 * Sends one analytics action when the user leaves an episode details screen through the back
 * arrow. The fragment passes the screen title, which becomes article_parent_name in a fixed
 * navigation event map. The map goes to the tracking use case on viewModelScope.
 */
package com.zensario.tsliveen.ui.podcasts

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.ext.log
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel that tracks analytics for the podcast episode details screen
 */
class PodcastEpisodeDetailsViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase
) : ViewModel() {

    /**
     * Tracks the back arrow navigation from the podcast episode details screen.
     */
    internal fun trackAnalytics(episodeDetailsTitle: String) {
        val trackingAction = TrackingData.Action(
            mapOf(
                "event_navigation_action" to "navigation",
                "event_navigation_name" to "podcast episode : back arrow",
                "event_navigation_browsing_method" to "click",
                "article_parent_name" to episodeDetailsTitle
            )
        )
        // viewModelScope cancels the call if the ViewModel is cleared; any throwable from track is
        // logged at error level and not rethrown.
        viewModelScope.launch {
            try {
                analyticsTrackingUseCase.track(trackingAction)
            } catch (throwable: Throwable) {
                log(Log.ERROR, throwable)
            }
        }
    }
}
