package com.wd.mobile.frames.frames.sleeptimer.buttons.model

import androidx.annotation.ColorInt
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.frames.common.model.WDFrameText

/**
 * UI model of the sleep timer's stop, close and done buttons, with the analytics their clicks track.
 */
data class SleepTimerButtonsUiModel(
    val stopBtnText: WDFrameText,
    val closeBtnText: WDFrameText,
    val doneBtnText: WDFrameText,
    @ColorInt val borderColor: Int,
    @ColorInt val stopBtnGradientStart: Int,
    @ColorInt val stopBtnGradientEnd: Int,
    val analytics: List<AnalyticsEntity>?
)
