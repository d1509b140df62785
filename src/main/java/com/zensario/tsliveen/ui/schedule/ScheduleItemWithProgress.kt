/*
 * Pairs a schedule entry with its nullable media progress and a mutable transport state that
 * starts as Play.
 */
package com.zensario.tsliveen.ui.schedule

import com.wd.mobile.core.domain.schedules.ScheduleItem
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.player.common.MediaProgress

data class ScheduleItemWithProgress(
    val schedule: ScheduleItem,
    var progress: MediaProgress?,
    var playingState: TransportControls = TransportControls.Play
)
