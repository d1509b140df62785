/*
 * Empty subclass that gives the custom sleep timer factory its own param type.
 */
package com.wd.mobile.frames.frames.sleeptimer.customsleeptimer

import com.sylavel.newskit.audio.params.SleepTimerFrameParams

class WDSleepTimerFrameParams : SleepTimerFrameParams()
