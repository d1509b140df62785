package com.wd.mobile.core.domain.common

import com.wd.mobile.core.data.common.Station
import kotlinx.coroutines.flow.Flow

/**
 * Station lists are exposed as Flows, so collectors receive each new list as it is emitted rather
 * than a single snapshot.
 */
interface ConfigRepository {

    fun initialize()

    fun scheduleCarousel(): Flow<List<Station>>

    // Flow with filter list
    fun liveCarousel(filterList: List<String>): Flow<List<Station>>

    val enabledLiveStations : Flow<List<Station>>

    val enabledScheduleStations : Flow<List<Station>>

    val brandDisplayName: String

}
