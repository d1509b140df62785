/*
 * Serializable metadata holding an optional list of analytics objects for the sleep timer frame.
 */
package com.wd.mobile.frames.frames.sleeptimer

import com.wd.mobile.core.data.analytics.model.AnalyticsDto

import java.io.Serializable

data class SleepTimerFrameMetadata(val analytics: List<AnalyticsDto>?) : Serializable
