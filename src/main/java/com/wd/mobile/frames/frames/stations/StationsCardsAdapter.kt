/*
 * Adapts FrameAdapter for station cards, passing every style map and optional manager straight
 * through. Assigning stationsList stores the list and submits it, so the cards change through that
 * setter, and reading the property returns the last list assigned.
 */
package com.wd.mobile.frames.frames.stations

import android.content.Context

import com.news.screens.frames.Frame
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.tools.FrameLifeCycleManager
import com.news.screens.ui.tools.ParallaxManager
import com.news.screens.ui.tools.VisibilityObserver
import com.news.screens.ui.container.FrameAdapter

class StationsCardsAdapter(
    context: Context,
    colorStyles: Map<String, ColorStyle>,
    gradientStyles: Map<String, GradientStyle>,
    parallaxManager: ParallaxManager? = null,
    lifeCycleManager: FrameLifeCycleManager? = null,
    visibilityObserver: VisibilityObserver? = null,
    eventsManager: EventsManager? = null
) : FrameAdapter(
    context,
    colorStyles, gradientStyles, parallaxManager, lifeCycleManager, visibilityObserver, eventsManager
) {

    var stationsList: List<Frame<*>> = emptyList()
        set(value) {
            field = value
            // Submits on every assignment, including reassigning the list already shown.
            this.submitList(field)
        }
}
