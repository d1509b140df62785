package com.wd.mobile.frames.frames.sleeptimer.buttons

import com.news.screens.models.styles.Text
import com.wd.mobile.frames.common.tools.WDFrameParams
import com.wd.mobile.frames.frames.home.model.Gradient
import com.wd.mobile.frames.frames.sleeptimer.SleepTimerFrameMetadata

/**
 * Params of the sleep timer's stop, close and done buttons: their texts, the stop button's
 * gradient, the border of the close and done buttons, and the analytics tracked on a click.
 */
class WDSleepTimerButtonsFrameParams(
    val stop: Text?,
    val close: Text?,
    val done: Text?,
    val selectedButtonColor: Gradient?,
    val borderColor: String?,
    val metadata: SleepTimerFrameMetadata?
) : WDFrameParams()
