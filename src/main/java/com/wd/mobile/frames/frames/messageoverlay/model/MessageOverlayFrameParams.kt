/*
 * Holds the overlay's title, message and button Text, plus the actions key its button runs by
 * default.
 */
package com.wd.mobile.frames.frames.messageoverlay.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

data class MessageOverlayFrameParams(
    val title: Text,
    val message: Text,
    val action: Text,
    val trigger: String
) : FrameParams()
