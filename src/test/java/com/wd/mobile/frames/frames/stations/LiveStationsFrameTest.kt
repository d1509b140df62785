package com.wd.mobile.frames.frames.stations

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.auth0.android.result.Credentials
import com.google.gson.Gson
import com.news.screens.frames.Frame
import com.news.screens.repository.RepositorySource
import com.news.screens.transformer.ImageUriTransformer
import com.sylavel.newskit.bindFrame
import com.sylavel.newskit.frame.ScrollingGalleryFrame
import com.wd.mobile.core.Router
import com.wd.mobile.core.appMetaData
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.core.data.appmetadata.models.NoMetaDataException
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.user.mapper.EmailVerificationMapper
import com.wd.mobile.core.data.user.mapper.UserProfileMapper
import com.wd.mobile.core.data.video.model.VideoDto
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.appmetadata.repository.AppMetaDataRepository
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls
import com.wd.mobile.core.domain.theatermetadata.repository.TheaterMetadataRepository
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.core.domain.welredor.mapper.UserPropertiesMapper
import com.wd.mobile.core.domain.welredor.model.UserProperties
import com.wd.mobile.core.domain.welredor.model.WelredorIdentifiers
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.model.RepositoryResponseModel
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.frames.home.WDOnAirOverviewFrame
import com.wd.mobile.frames.frames.home.WDOnAirOverviewFrameViewHolder
import com.wd.mobile.frames.frames.versionitem.RunningMediaService
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import com.wd.mobile.frames.view.PlayView
import com.wd.mobile.player.common.MediaServiceConnection
import com.wd.mobile.player.media.MediaService
import com.wd.mobile.player.media.MediaServiceTestApp
import com.zensario.login.data.AuthenticationStorage
import com.zensario.login.data.CredentialsRepository
import com.zensario.login.data.UserDetailsDecoder
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.common.BrandMapperImpl
import com.zensario.tsliveen.di.modules.LoginDependencyModule
import com.zensario.tsliveen.di.modules.ViewModelFactory
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import login.providers.Auth0ConfigFactory
import login.providers.LoginModule
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.ClockedAudioTrack
import testsupport.idleMainUntil

/** The theater's host for the carousel: an AppCompat activity that routes, with the app metadata it loaded; it counts the live games opened. */
class StationsHost : AppCompatActivity(), Router {
    override var appMetadataResult: AppMetaDataEntity? = null
    var liveGamesOpened = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }
    override fun expandFullscreenPlayer() = Unit
    override fun expandFullscreenPlayer(theaterId: String, screenId: String) = Unit
    override fun openVideo(video: VideoDto) = Unit
    override fun openTvPlayer(videoId: String, analytics: List<AnalyticsDto>) = Unit
    override fun openRecentlyPlayed(theaterId: String, screenId: String) = Unit
    override fun openSleepTimer(theaterId: String, screenId: String) = Unit
    override fun openSettingsScreen() = Unit
    override fun openLiveGamesScreen() { liveGamesOpened++ }
    override fun closeScreen() = Unit
}

/** The live stations view model as the theater app's graph makes it, on the service's use cases and the given app metadata. */
private fun liveStations(app: WDFramesTestApp, service: MediaService, connection: MediaServiceConnection, appMetaData: GetAppMetaDataUseCase): LiveStationsViewModel {
    val prefs = SharedPreferencesModule().provideSharePreferences(app)
    val data = WirelessDigitalDataModule()
    val profiles = data.provideUserProfileRepository(prefs, Gson(), service.userPreferencesRepository)
    val signedOut = object : AuthenticationStorage {
        override suspend fun credentials(): RepositoryResponseModel<Credentials> = throw IllegalStateException()
        override suspend fun store(credentials: Credentials) = Unit
        override fun hasValidCredentials() = false
        override suspend fun clearCredentials() = Unit
    }
    val welredor = object : WelredorRepository {
        override suspend fun setWelredorDevelopmentMode(isDevMode: Boolean) = Unit
        override suspend fun getWelredorUserId() = "w-user"
        override suspend fun setWelredorIdentities(identifiers: WelredorIdentifiers) = Unit
        override suspend fun setUserData(userProperties: UserProperties) = Unit
        override suspend fun getWelredorSegments() = emptyList<Int>()
        override suspend fun pageTrackPause() = Unit
        override suspend fun pageTrackResume() = Unit
    }
    val auth = LoginDependencyModule().provideAuthConfig(app)
    return LiveStationsViewModel(
        service.analyticsTrackingUseCase, service.userPreferencesRepository,
        object : TheaterMetadataRepository {
            override suspend fun getTheaterMetadata(theaterId: String, source: RepositorySource) = throw NoMetaDataException("Missing $theaterId theater")
        },
        AuthenticationUseCase(
            CredentialsRepository(signedOut, signedOut, prefs, Dispatchers.IO),
            data.provideProfileRepository(data.provideProfileService(OkHttpClient()), UserProfileMapper(), EmailVerificationMapper(), AuthenticationUrls("zensario", "staging"), Dispatchers.IO),
            Auth0ConfigFactory.auth0(LoginModule(), auth), UserDetailsDecoder(Gson()), auth, profiles, Dispatchers.IO,
        ),
        WelredorPageTrackUseCase(Dispatchers.IO, welredor, UserPropertiesMapper(), UserUseCase(profiles, Dispatchers.IO), BrandMapperImpl(app, "prod", "zensario")),
        appMetaData, connection, service.adStreamManager, service.obleNoUrlDecorationUseCase, service.getMediaAnalyticsUseCase,
    )
}

/** The live stations carousel and its on-air cards, built by the frame engine from the theater's JSON and bound through the holder registry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class, shadows = [ClockedAudioTrack::class])
class LiveStationsFrameTest {
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
    @get:Rule
    val running = RunningMediaService(app)
    private val connection get() = running.connection

    /** The host with the theater app's graph: the live stations view model on the media service, over [metadata]. */
    private fun host(metadata: AppMetaDataEntity): StationsHost {
        val service = running.service
        val appMetaData = GetAppMetaDataUseCase(object : AppMetaDataRepository {
            override suspend fun getMetaData(source: RepositorySource) = metadata
        }, Dispatchers.IO)
        val factory = ViewModelFactory(mapOf(LiveStationsViewModel::class.java to Provider<ViewModel> { liveStations(app, service, connection, appMetaData) }))
        app.appComponent = StationsTestComponent(app.newsKitComponent, factory, appMetaData, service.analyticsTrackingUseCase, WDGlideImageLoader(ImageUriTransformer()))
        return Robolectric.buildActivity(StationsHost::class.java).setup().get().also { it.appMetadataResult = metadata }
    }

    @Test
    fun theCarouselShowsTheAppsStationsAsOnAirCardsInTheAppsOrder() {
        // the stand-in's stations, in the order the app metadata lists them
        val host = host(appMetaData().copy(availableStations = listOf("zensario2", "zensario")))
        fun card(station: String) = """{"type":"WDOnAirOverview","title":{"text":"$station on air","textStyle":{"fontSize":16}},"stationFilter":"$station"}"""

        val carousel = app.bindFrame<Frame<*>>(
            """{"type":"WDLiveStations","frames":[${card("zensario")},${card("other")},${card("zensario2")}]}""",
            FrameLayout(host).also(host::setContentView),
        ).itemView
        val list = carousel.findViewById<RecyclerView>(R.id.list)
        val cards = list.adapter as StationsCardsAdapter
        assertEquals(listOf("zensario2", "zensario"), cards.stationsList.map { (it as WDOnAirOverviewFrame).params.stationFilter })
        // a card's title is set when its holder binds, which may follow its layout
        idleMainUntil("the on-air cards' titles") {
            list.childCount > 0 && (0 until list.childCount).all { list.getChildAt(it).findViewById<TextView>(R.id.labelShowTitle).text.isNotEmpty() }
        }
        for (i in 0 until list.childCount) {
            val holder = list.getChildViewHolder(list.getChildAt(i)) as WDOnAirOverviewFrameViewHolder
            val station = (cards.stationsList[holder.bindingAdapterPosition] as WDOnAirOverviewFrame).params.stationFilter
            assertEquals("$station on air", holder.itemView.findViewById<TextView>(R.id.labelShowTitle).text.toString())
        }
    }

    @Test
    fun aDeepLinkToAStationInTheFirstHalfOfAFiniteListOpensOnThatStation() {
        val host = host(appMetaData().copy(availableStations = listOf("alpha", "beta", "gamma")))
        host.intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://radio.example/listen-live/alpha"))
        fun card(station: String) = """{"type":"WDOnAirOverview","title":{"text":"$station on air","textStyle":{"fontSize":16}},"stationFilter":"$station"}"""
        val list = app.bindFrame<Frame<*>>(
            """{"type":"WDLiveStations","frames":[${card("alpha")},${card("beta")},${card("gamma")}]}""",
            FrameLayout(host).also(host::setContentView),
        ).itemView.findViewById<RecyclerView>(R.id.list)
        idleMainUntil("the on-air cards") { list.childCount > 0 }
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun thePagerSettlingWithNoStationShownLeavesTheCarouselAlone() {
        val host = host(appMetaData(FeatureFlag.SHOW_STATION_CAROUSEL))
        val holder = app.bindFrame<ScrollingGalleryFrame>("""{"type":"WDLiveStations","frames":[]}""", FrameLayout(host).also(host::setContentView)) as ScrollingGalleryFrame.ViewHolder
        // the carousel hides once the listen live state (with no stations) has arrived
        idleMainUntil("the listen live state") { holder.itemView.findViewById<View>(R.id.stationsCarousel).visibility == View.GONE }
        holder.onScrollListener.onScrollStateChanged(holder.itemView.findViewById(R.id.list), RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.stationsCarousel).visibility)
    }

    @Test
    fun anOnAirCardShowsItsShowPlaysAndStopsItAndItsLiveGamesButtonOpensTheLiveGamesScreen() {
        val host = host(appMetaData())
        val stream = MediaServiceTestApp.silence(app)
        val overview = app.bindFrame<Frame<*>>("""{"type":"WDOnAirOverview","title":{"text":"Breakfast with Jo"},"showTime":{"text":"6am - 10am"},
            "liveGamesButtonImage":{"url":"local://games.png"},
            "media":{"contentUrl":"$stream","title":{"text":"Breakfast with Jo"},"startDateTimeUTC":0,"endDateTimeUTC":60000,"durationFormat":"m","extras":{"type":"podcast"}}}""",
            FrameLayout(host).also(host::setContentView)).itemView
        assertEquals("Breakfast with Jo", overview.findViewById<TextView>(R.id.labelShowTitle).text.toString())
        assertEquals("6am - 10am", overview.findViewById<TextView>(R.id.labelShowTime).text.toString())
        assertEquals(View.GONE, overview.findViewById<View>(R.id.liveTvButton).visibility)

        overview.findViewById<View>(R.id.liveGamesButton).performClick()
        assertEquals(1, host.liveGamesOpened)

        val play = overview.findViewById<PlayView>(R.id.playView)
        play.playButton.performClick()
        MediaServiceTestApp.idleUntil("the show playing", { connection }) { connection.nowPlaying.value.mediaId == stream && connection.playbackState.value.isPlaying }
        play.stopButton.performClick()
        MediaServiceTestApp.idleUntil("the stop", { connection }) { !connection.playbackState.value.playWhenReady }
    }
}
