package com.wd.mobile.core.domain.live

import kotlinx.coroutines.flow.Flow

/**
 * Each getter streams whole station lists; refresh is the only suspending member.
 */
interface LiveStationRepository {
    fun getStations(): Flow<List<LiveStation>>
    fun getCarouselStations(): Flow<List<LiveStation>>
    fun getAutoStations(): Flow<List<LiveStation>>
    suspend fun refresh()
}
