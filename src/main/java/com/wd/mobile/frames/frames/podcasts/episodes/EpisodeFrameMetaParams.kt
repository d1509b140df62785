/*
 * Carries the serializable display data for an episode frame: styled texts, progress-bar colours,
 * cover and live-tag images, the audio toggle button and the media to play.
 */
package com.wd.mobile.frames.frames.podcasts.episodes

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.theatermetadata.model.GradientDto
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.frames.common.model.AudioButton

import java.io.Serializable

/**
 * Every field but the two progress colour strings may be null.
 */
class EpisodeFrameMetaParams(
    val title: Text?,
    val info: Text?,
    val date: Text?,
    val progressTemplate: Text?,
    val progressIndicatorTintColor: String,
    val progressIndicatorBackgroundColor: String,
    val cover: Image?,
    val toggleAudioButton: AudioButton?,
    val media: WDMedia?,
    val liveTag: Image?,
    val coverCornerRadius: Int?,
    val coverBackground: GradientDto?
) : Serializable
