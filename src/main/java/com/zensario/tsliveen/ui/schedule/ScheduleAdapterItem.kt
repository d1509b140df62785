/*
 * Pairs a schedule entry with its optional media progress and the transport control to show, which
 * defaults to Play.
 */
package com.zensario.tsliveen.ui.schedule

import com.wd.mobile.core.domain.schedules.ScheduleItem
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.player.common.MediaProgress

data class ScheduleAdapterItem(
        val schedule: ScheduleItem,
        val progress: MediaProgress?,
        val playingState: TransportControls = TransportControls.Play
)
