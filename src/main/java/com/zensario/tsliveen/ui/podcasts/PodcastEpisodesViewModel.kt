/*
 * Sends an analytics event for the back arrow on a podcast show, tagged with the episode title.
 * The event is tracked in a coroutine, so the caller never waits on it.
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

internal class PodcastEpisodesViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
) : ViewModel() {

    internal fun trackAnalytics(episodeTitle: String) {
        val action = TrackingData.Action(
            mapOf(
                "event_navigation_action" to "navigation",
                "event_navigation_name" to "podcast show : back arrow",
                "event_navigation_browsing_method" to "click",
                "article_parent_name" to episodeTitle,
            ),
        )

        // Runs in viewModelScope, so tracking is cancelled when the view model is cleared.
        // Failures are logged instead of thrown.
        viewModelScope.launch {
            runCatching { analyticsTrackingUseCase.track(action) }
                .onFailure { e -> log(Log.ERROR, e) }
        }
    }
}
