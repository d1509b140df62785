package com.wd.mobile.frames.frames.home

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.auth0.android.Auth0
import com.auth0.android.result.Credentials
import com.google.gson.Gson
import com.news.screens.frames.Frame
import com.news.screens.repository.RepositorySource
import com.norrilor.serendipity.api.Serendipity
import com.sylavel.newskit.bindFrame
import com.tealium.library.Tealium
import com.welredor.android.Welredor
import com.wd.mobile.core.Router
import com.wd.mobile.core.appMetaData
import com.wd.mobile.core.data.analytics.AnalyticsEventsLocalLogger
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.sharepreferences.ConsentInfoProviderImpl
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.data.user.mapper.EmailVerificationMapper
import com.wd.mobile.core.data.user.mapper.UserProfileMapper
import com.wd.mobile.core.data.video.model.VideoDto
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetMediaAnalyticsUseCase
import com.wd.mobile.core.domain.analytics.mapper.MediaAnalyticsMapper
import com.wd.mobile.core.domain.androidauto.AndroidAutoConnectionUseCase
import com.wd.mobile.core.domain.appmetadata.repository.AppMetaDataRepository
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.GetEmailVerificationStatusUseCase
import com.wd.mobile.core.domain.theatermetadata.repository.TheaterMetadataRepository
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.core.domain.welredor.mapper.UserPropertiesMapper
import com.wd.mobile.core.domain.welredor.mapper.WelredorInitMapper
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.util.PlaybackProgressCalculator
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.stations.LiveStationsViewModel
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import com.wd.mobile.frames.view.PlayView
import com.wd.mobile.marketing.data.welredor.repository.WelredorRepositoryImpl
import com.wd.mobile.player.adwizz.AdStreamManager
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase
import com.wd.mobile.player.media.MediaService
import com.wd.mobile.player.media.MediaServiceTestApp
import com.zensario.login.data.AuthenticationStorage
import com.zensario.login.data.CredentialsRepository
import com.zensario.login.data.UserDetailsDecoder
import com.zensario.login.data.models.AuthConfig
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.common.BrandMapperImpl
import com.zensario.tsliveen.common.deviceinfo.BuildVersionCheckerImpl
import com.zensario.tsliveen.di.modules.ViewModelFactory
import com.zensario.tsliveen.ui.norrilor.NorrilorRepositoryImpl
import dagger.Lazy
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.ClockedAudioTrack

/** The host the theater app's screens give their frames: an activity that is the app's Router; here it counts the live games opened. */
class OnAirHost : AppCompatActivity(), Router {
    var liveGamesOpened = 0
    override val appMetadataResult = appMetaData()
    override fun openLiveGamesScreen() { liveGamesOpened++ }
    override fun expandFullscreenPlayer() = Unit
    override fun expandFullscreenPlayer(theaterId: String, screenId: String) = Unit
    override fun openVideo(video: VideoDto) = Unit
    override fun openTvPlayer(videoId: String, analytics: List<AnalyticsDto>) = Unit
    override fun openRecentlyPlayed(theaterId: String, screenId: String) = Unit
    override fun openSleepTimer(theaterId: String, screenId: String) = Unit
    override fun openSettingsScreen() = Unit
    override fun closeScreen() = Unit
}

/**
 * The home screen's on-air overview from the theater's JSON, bound to the holder the frame engine makes, which injects itself
 * from the theater app's component and shares the activity's live stations view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class, shadows = [ClockedAudioTrack::class])
class OnAirOverviewFrameTest {
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp

    @Test
    fun theOverviewShowsTheShowOnAirPlaysAndStopsItAndItsLiveGamesButtonOpensTheLiveGamesScreen() {
        val io = Dispatchers.IO
        val gson = Gson()
        val data = WirelessDigitalDataModule()
        val prefs = SharedPreferencesModule().provideSharePreferences(app)
        val userPrefs = UserPreferencesRepositoryImpl(prefs)
        val tealium = Tealium.createInstance("test", Tealium.Config.create(app, "account", "zensario-app", "dev"))
        val analytics = data.provideAnalyticsRepository(tealium, gson, AnalyticsEventsLocalLogger())
        val crashlytics = CrashlyticsTrackingUseCase(data.provideCrashlyticsRepositoryImpl(object : CrashlyticsProvider {
            override fun log(message: String) = Unit
            override fun track(key: String, info: String) = Unit
            override fun recordException(throwable: Throwable) = Unit
        }))
        val userProfiles = data.provideUserProfileRepository(prefs, gson, userPrefs)
        val users = UserUseCase(userProfiles, io)
        val consent = ConsentInfoProviderImpl(app)
        val tracking = AnalyticsTrackingUseCase(analytics, users, GoogleAdvertisementIdUseCase(io, app, crashlytics), GetEmailVerificationStatusUseCase(userPrefs),
            AndroidAutoConnectionUseCase(app, data.provideCarConnection(app), BuildVersionCheckerImpl()), app, consent, io)
        val storage = object : AuthenticationStorage {
            override suspend fun credentials() = throw UnsupportedOperationException()
            override suspend fun store(credentials: Credentials) = Unit
            override fun hasValidCredentials() = false
            override suspend fun clearCredentials() = Unit
        }
        val credentials = CredentialsRepository(storage, storage, app.getSharedPreferences("login", 0), Dispatchers.Unconfined)
        val features = appMetaData().featureFlags
        val auth = AuthenticationUseCase(credentials, data.provideProfileRepository(data.provideProfileService(okhttp3.OkHttpClient()),
            UserProfileMapper(), EmailVerificationMapper(), AuthenticationUrls("zensario", "release"), io), Auth0("client", "127.0.0.1"), UserDetailsDecoder(gson),
            AuthConfig("app.example", "127.0.0.1", "com.zensario.tsliveen", "client", "ilc", "app"), userProfiles, io)
        val welredor = WelredorRepositoryImpl(Lazy { Welredor(app, UUID.randomUUID(), UUID.randomUUID()) }, WelredorInitMapper(consent, features))
        val norrilor = NorrilorRepositoryImpl(Lazy { Serendipity(app) }, consent, features, users, userPrefs)
        val metaData = object : AppMetaDataRepository { override suspend fun getMetaData(source: RepositorySource) = appMetaData() }
        // the listen-live carousel's metadata is not what this frame shows
        val theaterMetadata = object : TheaterMetadataRepository {
            override suspend fun getTheaterMetadata(theaterId: String, source: RepositorySource) = throw NoSuchElementException(theaterId)
        }
        val service = Robolectric.buildService(MediaService::class.java)
        MediaServiceTestApp.bindRoomInvalidationService(app)
        val connection = MediaServiceTestApp.connect(app, service.create().get(), app.mediaDb)
        val stations = Provider<ViewModel> {
            LiveStationsViewModel(tracking, userPrefs, theaterMetadata, auth,
                WelredorPageTrackUseCase(io, welredor, UserPropertiesMapper(), users, BrandMapperImpl(app, "prod", "zensario")),
                GetAppMetaDataUseCase(metaData, io), connection, AdStreamManager(), ObleNoUrlDecorationUseCase(consent, welredor, norrilor),
                GetMediaAnalyticsUseCase(analytics, MediaAnalyticsMapper(PlaybackProgressCalculator())))
        }
        app.appComponent = OnAirOverviewTestComponent(app.newsKitComponent, tracking, gson, ViewModelFactory(mapOf(LiveStationsViewModel::class.java to stations)))
        val stream = MediaServiceTestApp.silence(app)
        try {
            val host = Robolectric.buildActivity(OnAirHost::class.java)
                .apply { get().setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
            val overview = app.bindFrame<Frame<*>>("""{"type":"WDOnAirOverview","title":{"text":"Breakfast with Jo"},"showTime":{"text":"6am - 10am"},
                "liveGamesButtonImage":{"url":"local://games.png"},
                "media":{"contentUrl":"$stream","title":{"text":"Breakfast with Jo"},"startDateTimeUTC":0,"endDateTimeUTC":60000,"durationFormat":"m","extras":{"type":"podcast"}}}""", FrameLayout(host).also(host::setContentView)).itemView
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
        } finally {
            connection.release()
            service.destroy()
        }
    }
}
