package com.wd.mobile.core.domain.api

import android.app.Application
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.zensario.tsliveen.R
import com.zensario.tsliveen.common.BrandMapperImpl
import com.zensario.tsliveen.common.FeatureConfigImpl
import com.wd.mobile.stub.api.WdApiServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import testsupport.idleMainUntil

/** The REST services as the app builds them: base url from the setting, the token on every call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestServicesTest {
    private val server = WdApiServer(token = TOKEN).start()

    @After
    fun tearDown() = server.stop()

    private fun retrofit(token: String): Retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().addHeader("x-access-token", token).build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private fun assertHttpError(code: Int, call: suspend () -> Unit) = runBlocking {
        try {
            call()
            fail("expected HTTP $code")
        } catch (e: HttpException) {
            assertEquals(code, e.code())
        }
    }

    @Test
    fun stationsSchedulesAndPodcastPagesComeFromTheRequest() = runBlocking {
        val api = retrofit(TOKEN)
        val live = api.create(LiveStationsService::class.java)
        assertEquals(4, live.getStations().size)
        assertEquals("Matchday Live", live.getStation("zensario2").title)

        val schedule = api.create(SchedulesService::class.java).getSchedulesList("talkradio")
        assertEquals(server.baseUrl + "streams/talkradio.wav", schedule.liveStream)

        val podcasts = api.create(PodcastsService::class.java)
        val page = podcasts.getEpisodesList("p1", page = 2, loadSize = 5)
        assertEquals(12, page.episodeCount)
        assertEquals(listOf("p1e6", "p1e7", "p1e8", "p1e9", "p1e10"), page.episodes.map { it.id })
        assertEquals("Episode 3", podcasts.getEpisode("p1", "p1e3").episode.title)

        assertEquals(1, api.create(LiveGamesService::class.java).getLiveGames("zensario").size)
        assertEquals("Glow", api.create(NowPlayingService::class.java).getNowPlayingList("zensario")[1].title)
    }

    @Test
    fun unknownIdsAndAWrongTokenAreRefused() {
        val api = retrofit(TOKEN)
        assertHttpError(404) { api.create(LiveStationsService::class.java).getStation("nostation") }
        assertHttpError(404) { api.create(PodcastsService::class.java).getEpisode("p1", "p1e99") }
        assertHttpError(404) { api.create(NewsService::class.java).getNewsArticles("nobrand") }
        assertHttpError(401) { retrofit("wrong").create(LiveStationsService::class.java).getStations() }
    }

    @Test
    fun alexaLinkingUrlsAndStatusFollowTheAuthorization() = runBlocking {
        val alexa = retrofit(TOKEN).create(com.wd.mobile.core.domain.alexa.service.AlexaService::class.java)
        assertEquals("https://www.amazon.example/ap/oa?client_id=zensario", alexa.getAlexaAppToAppUrl("Bearer any", "zensario").lwaUrl)
        assertEquals("LINKED", alexa.getLinkingStatus("Bearer linked-user-token", "zensario").linkStatus)
        assertEquals("NOT_LINKED", alexa.getLinkingStatus("Bearer someone-else", "zensario").linkStatus)
        assertHttpError(404) { alexa.getLinkingStatus("Bearer any", "noapp") }
    }

    @Test
    fun theFeatureFlagsComeFromTheBrandsDatafile() {
        val app = RuntimeEnvironment.getApplication()
        // As the app's module builds the service: the raw datafile, no token.
        val optimizely = Retrofit.Builder().baseUrl(server.baseUrl).addConverterFactory(ScalarsConverterFactory.create()).build()
            .create(OptimizelyService::class.java)
        val features = FeatureConfigImpl(optimizely, app, BrandMapperImpl(app, "prod", "zensario"), Dispatchers.IO)
        assertEquals(app.getString(R.string.force_update_desc), features.getForceUpdateDescription())

        features.initialize()
        idleMainUntil("the datafile's decision") { features.getForceUpdateDescription() != app.getString(R.string.force_update_desc) }
        assertEquals("Please update zensaRio to keep listening.", features.getForceUpdateDescription())
        assertTrue(features.getFlag(FeatureFlag.IS_AUTHENTICATION_ENABLED))
    }

    private companion object {
        const val TOKEN = "test-token"
    }
}
