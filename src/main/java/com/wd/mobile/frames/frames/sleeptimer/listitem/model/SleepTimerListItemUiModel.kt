package com.wd.mobile.frames.frames.sleeptimer.listitem.model

import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity

/**
 * UI model of the sleep timer list: the analytics tracked when an interval is picked.
 */
data class SleepTimerListItemUiModel(val analytics: List<AnalyticsEntity>?)
