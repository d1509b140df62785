/*
 * Defines the parameters for an audio player frame: play, stop and pause images, text styles for
 * the show and the station, player details and a background gradient.
 */
package com.wd.mobile.frames.frames.minibar.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.AudioFrameParams
import com.wd.mobile.frames.frames.home.model.Gradient

/**
 * Every field is nullable, so any value may be missing from the incoming frame data.
 */
data class WDAudioFrameParams(
    val playImage: Image?,
    val stopImage: Image?,
    val pauseImage: Image?,
    val style: String?,

    val showTitle: Text?,
    val showListenLiveStopTitle: Text?,
    val showTime: Text?,

    val showTitleFullscreen: Text?,
    val showTimeFullscreen: Text?,

    val stationTitle: Text?,
    val liveIndicator: Text?,
    val player: Player?,

    val imageLogoLive: Image?,
    val showThumbnailContainerImage: Image?,
    val thumbnailPlaceholder: Image?,
    val liveAnimationName: String?,

    val backgroundGradient: Gradient?
) : AudioFrameParams()
