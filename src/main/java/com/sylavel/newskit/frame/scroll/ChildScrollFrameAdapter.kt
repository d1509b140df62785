package com.sylavel.newskit.frame.scroll

import android.content.Context
import com.news.screens.frames.Frame
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.tools.EventsManager

/**
 * The frame adapter of a scrolling gallery's child frames: the gallery's frames, shown as they
 * are, with the gallery's styles and events.
 */
open class ChildScrollFrameAdapter(
    context: Context,
    frames: List<Frame<*>>,
    colorStyles: Map<String, ColorStyle>,
    gradientStyles: Map<String, GradientStyle>,
    eventsManager: EventsManager? = null
) : FrameAdapter(context, colorStyles, gradientStyles, null, null, null, eventsManager) {

    init {
        setFrames(frames)
    }
}
