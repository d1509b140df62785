package com.zensario.tsliveen.common

import android.app.Application
import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.wd.mobile.core.data.brand.network.BrandConfigDto
import com.wd.mobile.core.data.brand.network.BrandStationConfigDto
import com.wd.mobile.core.data.brand.network.StreamDto
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.api.BrandConfigService
import com.wd.mobile.player.media.data.MediaDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Station config from the config endpoint into Room, then out as the live and schedule lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigRepositoryImplTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun station(id: String, live: Boolean, schedule: Boolean) = BrandStationConfigDto(
        id, "", "", "", live, schedule, id.uppercase(), false, false,
        listOf(StreamDto.High("standard", "http://127.0.0.1/$id"), StreamDto.Standard("mobile", "http://127.0.0.1/$id/m"))
    )

    @Test
    fun liveAndScheduleStationsFollowTheirOwnFlagsInTheBrandOrder() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(app, MediaDatabase::class.java).build()
        val api = object : BrandConfigService {
            override suspend fun getConfig() = listOf(
                BrandConfigDto("zensario", listOf(
                    station("zensario2", live = true, schedule = false),
                    station("timesradio", live = false, schedule = true),
                    station("zensario", live = true, schedule = true),
                ))
            )
        }
        val prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val repository = ConfigRepositoryImpl(app, api, UserPreferencesRepositoryImpl(prefs), db, this)

        repository.initialize()

        assertEquals(listOf("zensario", "zensario2"), repository.enabledLiveStations.first { it.isNotEmpty() }.map { it.stationId })
        assertEquals(listOf("zensario", "timesradio"), repository.enabledScheduleStations.first { it.isNotEmpty() }.map { it.stationId })
        assertEquals(listOf("zensario2", "zensario"), repository.liveCarousel(listOf("zensario2", "zensario", "timesradio")).first().map { it.stationId })
        db.close()
    }
}
