/*
 * Combines a station's schedule and live data; liveGames may be null.
 */
package com.wd.mobile.core.data.model

internal data class StationData(
    val liveGames: LiveGameStationData?,
    val schedule: ScheduleStationData,
    val liveStation: LiveStationData
)
