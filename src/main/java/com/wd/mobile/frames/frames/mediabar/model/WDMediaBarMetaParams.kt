/*
 * Serializable meta block of a media bar frame. The template, color strings and media may be null,
 * but the toggle button may not.
 */
package com.wd.mobile.frames.frames.mediabar.model

import com.news.screens.models.styles.Text
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.frames.common.model.AudioButton
import java.io.Serializable

class WDMediaBarMetaParams(
  val progressTemplate: Text?,
  val toggleAudioButton: AudioButton,
  val progressIndicatorTintColor: String?,
  val progressIndicatorBackgroundColor: String?,
  val media: WDMedia?
) : Serializable
