/*
 * Describes the look of an audio player and its minibar as one immutable value: control images,
 * hex colour strings, gradients, sleep-timer button texts and analytics entries, with every field
 * nullable.
 */
package com.wd.mobile.frames.frames.minibar.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.frames.frames.home.model.Gradient
import java.io.Serializable

/**
 * Implementing Serializable lets whole instances go through Java serialization, but writing one
 * throws NotSerializableException unless each non-null Image, Text, Gradient and AnalyticsDto
 * inside is serializable too.
 */
data class Player(
    val rewindControlImage: Image?,
    val forwardControlImage: Image?,
    val backgroundColor: String?,
    val showProgressTintColorHex: String?,
    val showMinibarProgressTintColorHex: String?,
    val playButtonImage: Image?,
    val pauseButtonImage: Image?,
    val stopButtonImage: Image?,
    val showUnPlayedProgressTintColorHex: String?,
    val scrubberTintColorHex: String?,
    val showThumbnailContainerImage: Image?,
    val showThumbnailBackgroundImage: Image?,
    val closeButtonImage: Image?,
    val imageLogoLive: Image?,
    val playerBackgroundGradient: Gradient?,
    val showThumbnailBackgroundGradient: Gradient?,
    val showProgressGradient: Gradient?,
    val sleepTimerButtonText: Text?,
    val sleepTimerButtonTextActive: Text?,
    val sleepTimerButtonOutlineImage: Image?,
    val sleepTimerButtonFilledImage: Image?,
    val analytics: List<AnalyticsDto>?
) : Serializable
