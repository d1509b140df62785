package com.wd.mobile.frames.common.views.player

import android.app.Application
import android.net.Uri
import com.google.gson.Gson
import com.news.screens.repository.RepositorySource
import com.sylavel.newskit.data.api.model.Media
import com.sylavel.newskit.frame.audio.AudioPlayerService
import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager
import com.sylavel.newskit.frame.audio.PlayerAdapter
import com.tealium.library.Tealium
import com.wd.mobile.core.appMetaData
import com.wd.mobile.core.data.analytics.AnalyticsEventsLocalLogger
import com.wd.mobile.core.data.bookmarks.mappers.PlayerTimeToDataMapper
import com.wd.mobile.core.data.bookmarks.mappers.PlayerTimeToDomainMapper
import com.wd.mobile.core.data.branch.BranchRepositoryImpl
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.data.di.DatabaseModule
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.player.AudioPlayer
import com.wd.mobile.core.data.player.AudioServiceProvider
import com.wd.mobile.core.data.player.MediaIntentCreator
import com.wd.mobile.core.data.player.PlayerAdapterProvider
import com.wd.mobile.core.data.player.mapper.MediaEntityToMediaMapper
import com.wd.mobile.core.data.player.mapper.PlayerStateMapper
import com.wd.mobile.core.data.sharepreferences.ConsentInfoProviderImpl
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetCurrentPageTrackingInfoUseCase
import com.wd.mobile.core.domain.androidauto.AndroidAutoConnectionUseCase
import com.wd.mobile.core.domain.appmetadata.entity.UrlDecorationParameters
import com.wd.mobile.core.domain.appmetadata.repository.AppMetaDataRepository
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.bookmark.usecase.GetBookmarkUseCase
import com.wd.mobile.core.domain.bookmark.usecase.SaveBookmarkUseCase
import com.wd.mobile.core.domain.bookmark.usecase.UpdateSeekPositionUseCase
import com.wd.mobile.core.domain.branch.BranchCustomEventUseCase
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.domain.player.usecase.AttachPlayerUseCase
import com.wd.mobile.core.domain.player.usecase.GetDecoratedMediaUseCase
import com.wd.mobile.core.domain.player.usecase.GetPlayingMediaUrlUseCase
import com.wd.mobile.core.domain.player.usecase.PlayerPlayingUseCase
import com.wd.mobile.core.domain.player.usecase.SubscribePlayerStateUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.GetEmailVerificationStatusUseCase
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.frames.common.views.player.mapper.AnalyticsDataToDomainMapper
import com.wd.mobile.frames.common.views.player.mapper.BranchEventDataToDomainMapper
import com.wd.mobile.frames.common.views.player.mapper.MediaToDomainMapper
import com.wd.mobile.frames.common.views.player.model.PlayerUiState
import com.wd.mobile.player.adwizz.AdStreamController
import com.zensario.tsliveen.common.deviceinfo.BuildVersionCheckerImpl
import com.zensario.tsliveen.ui.utils.ObleNoDataHelper
import com.zensario.tsliveen.ui.utils.ObleNoRepositoryImpl
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleMainUntil

/** The old audio stack's player: play decorates the stream and starts NewsKit's audio service; stop bookmarks the frame. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val data = WirelessDigitalDataModule()
    private val prefs = SharedPreferencesModule().provideSharePreferences(app)
    private val preferences = UserPreferencesRepositoryImpl(prefs)
    private val manager = AudioPlayerServiceManager(app, prefs)
    private val player = data.providePlayerRepository(
        app, preferences,
        object : AudioServiceProvider { override fun getAudioService() = AudioPlayerService::class.java },
        manager, AudioPlayer(app, manager, MediaIntentCreator()), MediaEntityToMediaMapper(gson), PlayerStateMapper(),
        object : PlayerAdapterProvider {
            override fun getPlayerAdapter(): PlayerAdapter? = null
            override fun savePlayerAdapter(playerAdapter: PlayerAdapter) = Unit
        },
    )
    private val bookmarks = DatabaseModule().let { data.providePlayerTimeRepository(it.provideTimeStorageDao(it.provideWDDataBase(app)), PlayerTimeToDataMapper(), PlayerTimeToDomainMapper()) }
    private val metaData = object : AppMetaDataRepository {
        override suspend fun getMetaData(source: RepositorySource) =
            appMetaData().copy(urlDecoration = UrlDecorationParameters("platform", "welredor", "consent", "norrilor", "wuid"))
    }
    private val ads = object : AdStreamController { override fun play(url: String) = Unit; override fun pause() = Unit }

    private fun viewModel(): PlayerViewModel {
        val analytics = data.provideAnalyticsRepository(Tealium.createInstance("test", Tealium.Config.create(app, "account", "zensario-app", "dev")), gson, AnalyticsEventsLocalLogger())
        val crashlytics = CrashlyticsTrackingUseCase(data.provideCrashlyticsRepositoryImpl(object : CrashlyticsProvider {
            override fun log(message: String) = Unit
            override fun track(key: String, info: String) = Unit
            override fun recordException(throwable: Throwable) = Unit
        }))
        val tracking = AnalyticsTrackingUseCase(
            analytics, UserUseCase(data.provideUserProfileRepository(prefs, gson, preferences), Dispatchers.IO),
            GoogleAdvertisementIdUseCase(Dispatchers.IO, app, crashlytics), GetEmailVerificationStatusUseCase(preferences),
            AndroidAutoConnectionUseCase(app, data.provideCarConnection(app), BuildVersionCheckerImpl()),
            app, ConsentInfoProviderImpl(app), Dispatchers.IO,
        )
        return PlayerViewModel_Factory.newInstance(
            GetPlayingMediaUrlUseCase(player, preferences), AttachPlayerUseCase(player), PlayerPlayingUseCase(player, preferences),
            MediaToDomainMapper(gson), SubscribePlayerStateUseCase(player, preferences),
            GetDecoratedMediaUseCase(ObleNoRepositoryImpl(ObleNoDataHelper(), ads), GetAppMetaDataUseCase(metaData, Dispatchers.IO), gson),
            crashlytics, GetCurrentPageTrackingInfoUseCase(analytics, Dispatchers.IO), AnalyticsDataToDomainMapper(), tracking,
            GetBookmarkUseCase(bookmarks), SaveBookmarkUseCase(bookmarks, player), UpdateSeekPositionUseCase(preferences, bookmarks),
            BranchEventDataToDomainMapper(), BranchCustomEventUseCase(BranchRepositoryImpl(app), Dispatchers.IO), gson,
        )
    }

    @Test
    fun playStartsTheServiceWithTheDecoratedLiveStreamAndStopBookmarksTheFrame() {
        val vm = viewModel()
        val states = mutableListOf<PlayerUiState>()
        vm.playerState.observeForever { states += it }
        val media = gson.fromJson(
            """{"id":"live-1","contentUrl":"https://stream.radio.example/live.mp3","title":{"text":"Breakfast"},"extras":{"type":"live"}}""",
            Media::class.java,
        )

        vm.play(7, media)
        idleMainUntil("the audio service start", 30_000) { shadowOf(app).peekNextStartedService() != null }
        val played = shadowOf(app).nextStartedService.getSerializableExtra("media") as Media
        assertEquals("android", Uri.parse(played.contentUrl).getQueryParameter("platform"))
        assertEquals("https://stream.radio.example/live.mp3", Uri.parse(played.contentUrl).buildUpon().clearQuery().build().toString())

        // No media to play is an error for the asking holder only.
        vm.play(8, null)
        idleMainUntil("the error state") { states.any { it is PlayerUiState.Error } }
        assertEquals(listOf(8), states.filterIsInstance<PlayerUiState.Error>().map { it.viewHolderId })

        vm.stop("live-1")
        val bookmark = GetBookmarkUseCase(bookmarks).buildUseCase("live-1").subscribeOn(Schedulers.io())
        idleMainUntil("the bookmark") { runCatching { bookmark.blockingGet() }.isSuccess }
        assertTrue(bookmark.blockingGet().time >= 0)
    }
}
