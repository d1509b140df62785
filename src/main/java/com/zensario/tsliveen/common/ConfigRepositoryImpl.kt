/*
 * Keeps station configuration in the local media database and exposes it as flows. initialize
 * fetches brand configs from the service in the background, flattens their stations into entities
 * and stores them, after which the DAO flows re-emit. The enabled-station flows put stored rows
 * into a resource-defined order and keep those passing a live or schedule flag. The carousel flows
 * build on them, turning each station into a CarouselItem with its artwork and skipping stations
 * that have none.
 */
package com.zensario.tsliveen.common

import android.content.Context

import com.zensario.tsliveen.R
import com.wd.mobile.core.data.brand.local.StationConfigEntity
import com.wd.mobile.core.data.brand.local.toStationEntity
import com.wd.mobile.core.data.common.Station
import com.wd.mobile.core.data.model.CarouselItem
import com.wd.mobile.core.domain.api.BrandConfigService
import com.wd.mobile.core.domain.common.ConfigRepository
import com.wd.mobile.core.domain.common.StationConfig
import com.wd.mobile.core.domain.common.toStationConfig
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.player.media.data.MediaDatabase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class ConfigRepositoryImpl @Inject constructor(
    private val context: Context,
    private val api: BrandConfigService,
    private val userPreferencesRepository: UserPreferencesRepository,
    mediaDatabase: MediaDatabase,
    private val externalScope: CoroutineScope,
) : ConfigRepository {
    /**
     * Taken once from the database and shared by both station flows and by initialize.
     */
    private val dao = mediaDatabase.configDao()

    /**
     * An empty table maps straight to an empty list without reading resources; the carousel flows
     * drop these empty emissions.
     */
    override val enabledLiveStations: Flow<List<StationConfig>> = dao.liveStations().map { stationList ->
        if (stationList.isNotEmpty()) {
            getEnabledStations(stationList) {
                it.isEnabled
            }
        } else emptyList()
    }

    override val enabledScheduleStations: Flow<List<StationConfig>> = dao.scheduleStations().map { stationList ->
        if (stationList.isNotEmpty()) {
            getEnabledStations(stationList) {
                it.isScheduleEnabled
            }
        } else emptyList()
    }

    /**
     * Gives null for any station id without carousel artwork, so both carousels leave such
     * stations out.
     */
    private fun getCarouselItem(station: StationConfig): CarouselItem? {
        val id = when (station.stationId) {
            Station.TALK_SPORT.id -> R.drawable.carousel_zensario
            Station.TALK_SPORT_2.id -> R.drawable.carousel_zensario2
            Station.VIRGIN_RADIO_UK.id -> R.drawable.carousel_vr_uk
            Station.VIRGIN_RADIO_ANTHEMS.id -> R.drawable.carousel_vr_anthems
            Station.VIRGIN_RADIO_CHILLED.id -> R.drawable.carousel_vr_chilled
            Station.VIRGIN_RADIO_80S.id -> R.drawable.carousel_vr_80
            Station.VIRGIN_RADIO_PRIDE.id -> R.drawable.carousel_vr_pride
            Station.VIRGIN_RADIO_CELEBRATES.id -> R.drawable.carousel_vr_celebrates
            Station.TALK_RADIO.id -> R.drawable.carousel_talkradio
            Station.TIMES_RADIO.id -> R.drawable.carousel_timesradio
            // APP_ONLY reuses the zensaRio artwork.
            Station.APP_ONLY.id -> R.drawable.carousel_zensario
            else -> null
        }
        return if (id != null) {
            CarouselItem(station.stationId, station.displayName, id)
        } else {
            null
        }
    }

    // Stations in the configured sort order that pass the filter
    private fun getEnabledStations(
        stationList: List<StationConfigEntity>,
        filter: (StationConfigEntity) -> Boolean,
    ): List<StationConfig> {
        // The order comes from this array, not from the database.
        val stationIdSortOrder =
            context
                .resources
                .getStringArray(R.array.station_ids_sort_order)
        // With order [a, b, c] and stored rows [c, a], this yields [a, c] before filtering. Stored
        // ids missing from the array are dropped, array ids with no stored row are skipped, and
        // find takes the first row if an id is stored twice.
        return stationIdSortOrder
            .mapNotNull { stationId ->
                stationList.find { stationConfig ->
                    stationConfig.stationId == stationId
                }
            }
            .filter(filter)
            .map {
                // The stream quality preference is read again each time a list is built, so later
                // emissions pick up its current value.
                it.toStationConfig(
                    context.getString(R.string.minibar_station_text),
                    userPreferencesRepository.streamQuality
                )
            }
    }

    /**
     * Compares station ids against a fixed string in this order; the first match wins, and if none
     * match the APP_ONLY title is used.
     */
    override val brandDisplayName: String
        get() = when {
        Station.TALK_SPORT.id == "zensario" -> Station.TALK_SPORT.title
        Station.VIRGIN_RADIO_UK.id == "zensario" -> Station.VIRGIN_RADIO_UK.title
        Station.TALK_RADIO.id == "zensario" -> Station.TALK_RADIO.title
        Station.TIMES_RADIO.id == "zensario" -> Station.TIMES_RADIO.title
        else -> Station.APP_ONLY.title
    }

    override fun initialize() {
        // Returns at once; results reach callers only through the DAO-backed flows.
        externalScope.launch {
            try {
                val brandConfigList = api.getConfig()
                val newStationList = brandConfigList
                    .flatMap {
                        it.stations
                    }.map {
                        it.toStationEntity()
                    }
                dao.insertAll(newStationList)
            } catch (e: Exception) {
                logDebug(e)
            }
        }
    }

    /**
     * Output follows the order of filterList, not the configured sort order. Ids that are not
     * enabled or have no artwork are skipped, and an id repeated in filterList is added again.
     */
    override fun liveCarousel(filterList: List<String>): Flow<List<CarouselItem>> = enabledLiveStations
        .filterNot { it.isEmpty() }
        .map { stationList ->
            buildList {
                filterList.forEach { stationId ->
                    stationList.find { it.stationId == stationId }?.also {
                        getCarouselItem(it)?.also(::add)
                    }
                }
            }
        }

    /**
     * Keeps the configured sort order of the enabled schedule stations.
     */
    override fun scheduleCarousel(): Flow<List<CarouselItem>> = enabledScheduleStations
        .filterNot { it.isEmpty() }
        .map { stationList ->
            buildList {
                stationList.forEach {
                    getCarouselItem(it)?.also(::add)
                }
            }
        }
}
