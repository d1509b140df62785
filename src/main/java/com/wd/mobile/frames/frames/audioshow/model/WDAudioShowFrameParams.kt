/*
 * Holds the data for one audio show frame: its texts, colour strings, a style name, images, live
 * state, the play and stop button assets, the playable media and a list of podcast actions.
 */
package com.wd.mobile.frames.frames.audioshow.model

import com.news.screens.models.Image
import com.wd.mobile.frames.common.tools.WDFrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.frames.frames.podcast.model.WDPodcastActionFrameParams

/**
 * Only the two button images are non-null, so callers must handle absent texts, colours, media and
 * an unknown isLive.
 */
class WDAudioShowFrameParams(
    val title: Text?,
    val time: Text?,
    val description: Text?,
    val colorBackground: String?,
    val selectedColorBackground: String?,
    val buttonColorBackground: String?,
    val style: String?,
    val image: Image?,
    val isLive: Boolean?,
    val liveIndicator: Text?,
    val buttonPlayImage: Image,
    val buttonStopImage: Image,
    val buttonPlayText: Text?,
    val buttonStopText: Text?,
    val media: Media?,
    val actions: List<WDPodcastActionFrameParams>?
) : WDFrameParams()
