package com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.model

import androidx.annotation.ColorInt
import com.wd.mobile.frames.common.model.WDFrameText

/**
 * UI model for the sleep timer buttons.
 *
 * @property stopBtnText Text for stop button of sleep timer modal
 * @property closeBtnText Text for close (X) button of sleep timer modal
 * @property doneBtnText Text for done button
 * @property stopBtnGradientStart Stop button gradient start color
 * @property stopBtnGradientEnd Stop button gradient end color
 */
data class SleepTimerButtonsUiModel(
    val stopBtnText: WDFrameText,
    val closeBtnText: WDFrameText,
    val doneBtnText: WDFrameText,
    @ColorInt val stopBtnGradientStart: Int,
    @ColorInt val stopBtnGradientEnd: Int
)
