package com.wd.mobile.frames.frames.messageoverlay.model

import com.news.screens.models.styles.Text
import com.wd.mobile.frames.common.tools.WDFrameParams

/**
 * Params of the WDMessageOverlay frame: title, message and the styled primary button.
 */
class WDMessageOverlayFrameParams(
    val title: Text?,
    val message: Text?,
    val primaryButtonText: Text?,
    val primaryButtonStyle: RoundedButtonStyle?
) : WDFrameParams()
