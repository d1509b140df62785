/*
 * Serves live station lists by joining stored station rows with the stations enabled in
 * configuration, keeping configuration order. stations and autoStations run the same join;
 * stations then passes its list through times with INFINITE_MULTIPLIER, and autoStations sets
 * isAuto instead. carouselStations follows stations, and refresh writes fetched stations into the
 * stored table both joins read.
 */
package com.zensario.tsliveen.ui.listenlive.repository

import com.zensario.tsliveen.utils.times
import com.wd.mobile.core.data.live.local.asEntity
import com.wd.mobile.core.domain.api.LiveStationsService
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.common.ConfigRepository
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.domain.live.LiveStation
import com.wd.mobile.core.domain.live.LiveStationRepository
import com.wd.mobile.core.domain.live.toLiveStation
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.player.media.data.MediaDatabase

import javax.inject.Inject
import javax.inject.Singleton

import com.wd.mobile.core.data.model.CarouselItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Implementation of [LiveStationRepository] that pulls data from [LiveStationsService]
 */
@Singleton
class LiveStationsRepositoryImpl @Inject constructor(
    private val api: LiveStationsService,
    private val configRepository: ConfigRepository,
    private val placeholderManager: PlaceholderManager,
    mediaDatabase: MediaDatabase,
    private val featureConfig: FeatureConfig
) : LiveStationRepository {

    private val dao = mediaDatabase.liveStation()

    override val stations: Flow<List<LiveStation>>
        get() = dao.stations().combine(configRepository.enabledLiveStations) { entities, configs ->
            try {
                // Output order follows configs, not entities: configs [A,B,C] with rows [C,A]
                // gives [A,C]. A config with no matching row is dropped, and with duplicate rows
                // only the first match is used.
                configs.mapNotNull { config ->
                    entities.firstOrNull { it.stationId == config.stationId }?.let {
                        // The placeholder and video flag are read again on each emission, so a
                        // flag change appears only when either source emits.
                        it.toLiveStation(config, placeholderManager.get(it.stationId), isVideoEnabled = featureConfig.getFlag(FeatureFlag.IS_LIVE_VIDEO_ENABLED))
                    }
                }.times(INFINITE_MULTIPLIER)
            } catch (e: Exception) {
                // A failure while mapping yields an empty list for that emission rather than
                // ending the flow.
                emptyList()
            }
        }

    override val autoStations: Flow<List<LiveStation>>
        get() = dao.stations().combine(configRepository.enabledLiveStations) { entities, configs ->
            try {
                configs.mapNotNull { config ->
                    entities.firstOrNull { it.stationId == config.stationId }?.let {
                        it.toLiveStation(
                            config,
                            placeholderManager.get(it.stationId),
                            isVideoEnabled = featureConfig.getFlag(FeatureFlag.IS_LIVE_VIDEO_ENABLED),
                            isAuto = true
                        )
                    }
                }
            } catch (e: Exception) {
                emptyList()
            }
        }

    /**
     * Each new station list cancels the previous carousel query, and the ids come from the list
     * after times was applied.
     */
    override val carouselStations: Flow<List<CarouselItem>>
        get() = stations.flatMapLatest { stations ->
            configRepository.liveCarousel(stations.map { it.stationId })
        }

    /**
     * Attempt to refresh the list of available stations from the backend API
     */
    override suspend fun refresh() {
        try {
            // Every item is mapped before the insert, so a mapping failure stores nothing.
            val apiResponse = api.getStations().map { it.asEntity() }
            dao.insertAll(apiResponse)
        } catch (e: Exception) { // fail silently, only logging the error
            // Failures are only logged, so callers cannot tell whether the refresh worked.
            e.logDebug()
        }
    }

    companion object {
        const val INFINITE_MULTIPLIER = 10
    }
}
