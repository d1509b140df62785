package com.wd.mobile.player.media

import android.app.Application
import android.net.Uri
import androidx.media3.common.MediaItem
import android.content.ComponentName
import android.content.Intent
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.room.Room
import branchtracking.BranchTrackingMapper
import branchtracking.BranchTrackingUseCase
import com.auth0.android.result.Credentials
import com.google.gson.Gson
import com.tealium.library.Tealium
import com.wd.mobile.core.data.analytics.AnalyticsEventsLocalLogger
import com.wd.mobile.player.common.MediaServiceConnection
import com.wd.mobile.core.data.branch.BranchRepositoryImpl
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.zensario.tsliveen.common.deviceinfo.BuildVersionCheckerImpl
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.model.LiveStationData
import com.wd.mobile.core.data.model.MediaPlaybackEntity
import com.wd.mobile.core.data.model.Placeholders
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity
import com.wd.mobile.core.data.sharepreferences.ConsentInfoProviderImpl
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetMediaAnalyticsUseCase
import com.wd.mobile.core.domain.analytics.mapper.MediaAnalyticsMapper
import com.wd.mobile.core.domain.androidauto.AndroidAutoConnectionUseCase
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.domain.live.LiveStation
import com.wd.mobile.core.domain.live.LiveStationRepository
import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository
import com.wd.mobile.core.domain.sharepreference.usecase.GetEmailVerificationStatusUseCase
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.core.domain.welredor.model.UserProperties
import com.wd.mobile.core.domain.welredor.model.WelredorIdentifiers
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository
import com.wd.mobile.core.model.RepositoryResponseModel
import com.wd.mobile.core.util.PlaybackProgressCalculator
import com.wd.mobile.player.adwizz.AdStreamManager
import com.wd.mobile.player.adwizz.ObleNoInitializer
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase
import com.wd.mobile.player.media.data.MediaDatabase
import com.wd.mobile.player.media.notifications.CustomBitmapLoader
import com.zensario.login.data.AuthenticationStorage
import com.zensario.login.data.CredentialsRepository
import cydario.appinfo.CydarioAppInfo
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * The application of the media service tests: injects MediaService through its MembersInjector
 * as DaggerAppComponent does, with the data module's objects and in-memory storage.
 */
class MediaServiceTestApp : Application(), HasAndroidInjector {
    lateinit var db: MediaDatabase
    val stations = MutableStateFlow<List<LiveStation>>(emptyList())
    val consumption = mutableListOf<String>()

    override fun onCreate() {
        super.onCreate()
        db = Room.inMemoryDatabaseBuilder(this, MediaDatabase::class.java).allowMainThreadQueries().build()
        bindRoomInvalidationService(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { inject(this, it as MediaService, db, stations, consumption) }

    companion object {
        /** Injects the service through its MembersInjector as DaggerAppComponent does, for any test app that starts it. */
        fun inject(app: Application, service: MediaService, db: MediaDatabase, stations: Flow<List<LiveStation>> = flowOf(emptyList()), consumption: MutableList<String> = mutableListOf()) {
            val data = WirelessDigitalDataModule()
            val prefs = SharedPreferencesModule().provideSharePreferences(app)
            val userPrefs = UserPreferencesRepositoryImpl(prefs)
            val crashlytics = object : CrashlyticsProvider {
                override fun log(message: String) = Unit
                override fun track(key: String, info: String) = Unit
                // Robolectric has no Play services, so the ad id lookup fails and is recorded here; rethrown, it would reach
                // whatever uncaught-exception handler the JVM holds (Crashlytics', from a theater test app, ends the process)
                override fun recordException(throwable: Throwable) = Unit
            }
            val tealium = Tealium.createInstance("test", Tealium.Config.create(app, "account", "profile", "dev"))
            val analytics = data.provideAnalyticsRepository(tealium, Gson(), AnalyticsEventsLocalLogger())
            val consent = ConsentInfoProviderImpl(app)
            val crashTracking = CrashlyticsTrackingUseCase(data.provideCrashlyticsRepositoryImpl(crashlytics))
            val userUseCase = UserUseCase(data.provideUserProfileRepository(prefs, Gson(), userPrefs), Dispatchers.IO)
            val norrilor = object : NorrilorRepository {
                override fun enableNorrilorSdk() = Unit
                override fun setNorrilorUserData() = Unit
                override fun playMediaConsumption(mediaItem: MediaItem) { consumption += "play ${mediaItem.mediaId}" }
                override fun stopMediaConsumption(mediaItem: MediaItem) { consumption += "stop ${mediaItem.mediaId}" }
                override fun getNorrilorSegments() = "n1"
            }
            val welredor = object : WelredorRepository {
                override suspend fun setWelredorDevelopmentMode(isDevMode: Boolean) = Unit
                override suspend fun getWelredorUserId() = "w-user"
                override suspend fun setWelredorIdentities(identifiers: WelredorIdentifiers) = Unit
                override suspend fun setUserData(userProperties: UserProperties) = Unit
                override suspend fun getWelredorSegments() = listOf(7)
                override suspend fun pageTrackPause() = Unit
                override suspend fun pageTrackResume() = Unit
            }
            val noCredentials = object : AuthenticationStorage {
                override suspend fun credentials(): RepositoryResponseModel<Credentials> = throw IllegalStateException()
                override suspend fun store(credentials: Credentials) = Unit
                override fun hasValidCredentials() = false
                override suspend fun clearCredentials() = Unit
            }
            val placeholderManager = object : PlaceholderManager {
                override fun get(id: String) = Placeholders(
                    "", Uri.EMPTY, Uri.parse("https://img.radio.example/placeholder.png"), 0, 0, 0, 0, null,
                    LiveStationData(emptyList(), null, 0, "", false),
                )
            }
            MediaService_MembersInjector.injectDb(service, db)
            MediaService_MembersInjector.injectCydarioAppInfo(service, CydarioAppInfo("zensario", "1.0"))
            MediaService_MembersInjector.injectOblenoInitializer(service, ObleNoInitializer())
            MediaService_MembersInjector.injectAdStreamManager(service, AdStreamManager())
            MediaService_MembersInjector.injectObleNoUrlDecorationUseCase(service, ObleNoUrlDecorationUseCase(consent, welredor, norrilor))
            MediaService_MembersInjector.injectGetMediaAnalyticsUseCase(service, GetMediaAnalyticsUseCase(analytics, MediaAnalyticsMapper(PlaybackProgressCalculator())))
            MediaService_MembersInjector.injectAnalyticsTrackingUseCase(
                service,
                AnalyticsTrackingUseCase(
                    analytics, userUseCase, GoogleAdvertisementIdUseCase(Dispatchers.IO, app, crashTracking),
                    GetEmailVerificationStatusUseCase(userPrefs),
                    AndroidAutoConnectionUseCase(app, data.provideCarConnection(app), BuildVersionCheckerImpl()),
                    app, consent, Dispatchers.IO,
                ),
            )
            MediaService_MembersInjector.injectBranchTrackingUseCase(service, BranchTrackingUseCase(BranchRepositoryImpl(app), BranchTrackingMapper(), analytics))
            MediaService_MembersInjector.injectCustomBitmapLoader(service, CustomBitmapLoader(app, Dispatchers.IO))
            MediaService_MembersInjector.injectPodcastsRepository(service, NoPodcasts)
            MediaService_MembersInjector.injectLiveStationRepository(service, object : LiveStationRepository {
                override val stations: Flow<List<LiveStation>> = stations
                override val carouselStations: Flow<List<com.wd.mobile.core.data.model.CarouselItem>> = flowOf(emptyList())
                override val autoStations: Flow<List<LiveStation>> = stations
                override suspend fun refresh() = Unit
            })
            MediaService_MembersInjector.injectPlaceholderManager(service, placeholderManager)
            MediaService_MembersInjector.injectCredentialsRepository(service, CredentialsRepository(noCredentials, noCredentials, prefs, Dispatchers.IO))
            MediaService_MembersInjector.injectUserPreferencesRepository(service, userPrefs)
            MediaService_MembersInjector.injectCrashlyticsService(service, crashlytics)
            MediaService_MembersInjector.injectCastMediaItemConverter(service, CastMediaItemConverter(placeholderManager))
            MediaService_MembersInjector.injectNorrilorRepository(service, norrilor)
        }

        private object NoPodcasts : PodcastsRepository {
            override fun getPodcasts(brandId: String): Flow<List<PodcastsEntity>> = flowOf(emptyList())
            override fun getPodcastsDiscovery(): Flow<List<com.wd.mobile.core.data.model.podcasts.PodcastsDiscovery>> = flowOf(emptyList())
            override suspend fun getPodcastById(podcastId: String): PodcastsEntity = throw NoSuchElementException()
            override fun getPodcastEpisodes(podcastId: String): Flow<androidx.paging.PagingData<EpisodesEntity>> = flowOf(androidx.paging.PagingData.empty())
            override suspend fun fetchEpisodeById(podcastId: String, episodeId: String): EpisodesEntity? = null
            override suspend fun getEpisodeById(episodeId: String): EpisodesEntity? = null
            override suspend fun initialize() = Unit
            override suspend fun getEpisodeProgress(episodeUrl: String): MediaPlaybackEntity? = null
        }

        /** Advances the main looper and its clock by [stepMs] at a time, which the player's position follows, until [condition] holds; fails after 30 s. */
        fun idleUntil(what: String, connection: () -> MediaServiceConnection?, stepMs: Long = 50, condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 30_000
            while (!condition()) {
                check(System.currentTimeMillis() < deadline) { "timed out waiting for $what: ${connection()?.player?.playerError} ${connection()?.playbackState?.value}" }
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMs))
                Thread.sleep(20)
            }
        }

        /** The app's playback client, bound to [service] as the system binds it, once its browser is connected. */
        fun connect(app: Application, service: MediaService, db: MediaDatabase): MediaServiceConnection {
            val component = ComponentName(app, MediaService::class.java)
            org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                component, service.onBind(Intent(androidx.media3.session.MediaLibraryService.SERVICE_INTERFACE)),
            )
            val connection = MediaServiceConnection(app, component, db)
            idleUntil("the browser", { connection }) { connection.player != null }
            return connection
        }

        /** A minute of silence as 8 kHz 16-bit mono WAV, which the player plays without a codec. */
        fun silence(app: Application): String {
            val data = 8_000 * 2 * 60
            val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(1).putInt(8_000).putInt(16_000).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(data)
            val file = java.io.File(app.cacheDir, "p1e1.wav")
            file.writeBytes(header.array() + ByteArray(data))
            return Uri.fromFile(file).toString()
        }

        /** Room's invalidation service, which the ad SDK's databases (started with MediaService) bind to, reached as the system would. */
        @OptIn(ExperimentalRoomApi::class)
        fun bindRoomInvalidationService(app: Application) = org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java),
            org.robolectric.Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get().onBind(Intent()),
        )

        fun station(id: String, title: String, streamUrl: String = "https://streams.radio.example/$id.aac") = LiveStation(
            id, "zensario", title, streamUrl,
            LocalDateTime.now().minusHours(1), LocalDateTime.now().plusHours(1), "07:00 - 09:00", "",
            "https://img.radio.example/thumb/$id.jpg", false, false,
            com.wd.mobile.core.data.live.local.LiveVideoType.NONE, "", "", 0, 0, emptyList(), null, 0, 0,
        )
    }
}
