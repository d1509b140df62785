/*
 * Lists what a home screen frame reads: background color, logos, media, a live animation name,
 * texts and button images. Every field is read-only and null by default, except bubble, which
 * always starts as a Bubble.
 */
package com.wd.mobile.frames.frames.home.model

import com.news.screens.models.Image
import com.wd.mobile.frames.common.tools.WDFrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.frames.verifiers.AnimationResource

class HomeScreenFrameParams: WDFrameParams() {
    val colorBackground: String? = null
    val stationLogo: Image? = null
    val media: Media? = null
    @AnimationResource
    val liveAnimationName: String? = null
    val title: Text? = null
    val showTime: Text? = null
    val liveIndicator: Text? = null
    val imageLogoLive: Image? = null
    val buttonPlayImage: Image? = null
    val buttonStopImage: Image? = null
    val showImage: Image? = null
    /**
     * Replaces the Gradient default with two different colors, so a home bubble starts with a
     * gradient between distinct colors.
     */
    val bubble: Bubble = Bubble().apply{ gradient.colors = listOf("#00FF00","#0000FF") }
}
