package com.wd.mobile.frames.frames.sleeptimer.customsleeptimer

import com.sylavel.newskit.data.api.model.SleepTimerFrameParams

class WDSleepTimerFrameParams : SleepTimerFrameParams()
