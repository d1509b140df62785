/*
 * Exposes live and carousel station lists as flows, plus a suspending refresh().
 */
package com.wd.mobile.core.domain.live

import kotlinx.coroutines.flow.Flow

interface LiveStationRepository {
    val stations: Flow<List<LiveStation>>
    val carouselStations: Flow<List<com.wd.mobile.core.data.model.CarouselItem>>
    val autoStations: Flow<List<LiveStation>>
    suspend fun refresh()
}
