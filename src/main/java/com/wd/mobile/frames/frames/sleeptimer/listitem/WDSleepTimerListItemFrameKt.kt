/*
 * Holds the type key shared by the sleep-timer frame and both factories.
 */
@file:JvmName("WDSleepTimerListItemFrameKt")

package com.wd.mobile.frames.frames.sleeptimer.listitem

const val SLEEP_TIMER_FRAME_TYPE: String = "WDSleepTimer"
