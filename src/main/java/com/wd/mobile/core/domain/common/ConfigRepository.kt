/*
 * Contract for station and carousel configuration, exposing the schedule and live carousels and
 * the enabled stations as Flows that callers collect for updates.
 */
package com.wd.mobile.core.domain.common

import com.wd.mobile.core.data.model.CarouselItem
import kotlinx.coroutines.flow.Flow

interface ConfigRepository {

    fun initialize()

    fun scheduleCarousel(): Flow<List<CarouselItem>>

    // Flow with filter list
    fun liveCarousel(filterList: List<String>): Flow<List<CarouselItem>>

    val enabledLiveStations : Flow<List<StationConfig>>

    val enabledScheduleStations : Flow<List<StationConfig>>

    val brandDisplayName: String

}
