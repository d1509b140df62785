/*
 * Optional stop, close and done labels plus an optional gradient for the selected button. Any of
 * the four may be null.
 */
package com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons

import com.wd.mobile.frames.common.tools.WDFrameParams
import com.news.screens.models.styles.Text
import com.wd.mobile.frames.frames.home.model.Gradient

class SleepTimerButtonsFrameParams(val stop: Text?,
                                   val close: Text?,
                                   val done: Text?,
                                   val selectedButtonColor: Gradient?)
    : WDFrameParams()
