package com.wd.mobile.frames.common.views.player

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.auth0.android.Auth0
import com.google.gson.Gson
import com.news.screens.repository.RepositorySource
import com.sylavel.newskit.frame.audio.AudioPlayerService
import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager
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
import com.wd.mobile.core.data.player.mapper.MediaEntityToMediaMapper
import com.wd.mobile.core.data.player.mapper.PlayerStateMapper
import com.wd.mobile.core.data.sharepreferences.ConsentInfoProviderImpl
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetCurrentPageTrackingInfoUseCase
import com.wd.mobile.core.domain.androidauto.AndroidAutoConnectionUseCase
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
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
import com.wd.mobile.frames.common.providers.ErrorHandlerProvider
import com.wd.mobile.frames.common.views.DialogViewListener
import com.wd.mobile.frames.common.views.player.mapper.AnalyticsDataToDomainMapper
import com.wd.mobile.frames.common.views.player.mapper.BranchEventDataToDomainMapper
import com.wd.mobile.frames.common.views.player.mapper.MediaToDomainMapper
import com.wd.mobile.frames.frames.minibar.WDPlayerAdapterProvider
import com.wd.mobile.player.adwizz.AdStreamController
import com.zensario.login.data.CredentialsRepository
import com.zensario.tsliveen.common.deviceinfo.BuildVersionCheckerImpl
import com.zensario.tsliveen.ui.utils.ObleNoDataHelper
import com.zensario.tsliveen.ui.utils.ObleNoRepositoryImpl
import kotlinx.coroutines.Dispatchers
import login.providers.LoginModule

/**
 * The old audio stack as the theater app's modules build it, for the tests of what plays through [AudioPlayerView]:
 * the player and bookmark repositories, the app's tracking, and [viewModel], a new [PlayerViewModel] over them.
 */
class OldAudioStack(private val app: Application, metaData: AppMetaDataEntity = appMetaData()) {
    val gson = Gson()
    val data = WirelessDigitalDataModule()
    val prefs = SharedPreferencesModule().provideSharePreferences(app)
    val preferences = UserPreferencesRepositoryImpl(prefs)
    val tealium: Tealium = Tealium.createInstance("test", Tealium.Config.create(app, "account", "zensario-app", "dev"))
    val analytics = data.provideAnalyticsRepository(tealium, gson, AnalyticsEventsLocalLogger())
    val crashlyticsProvider = object : CrashlyticsProvider {
        override fun log(message: String) = Unit
        override fun track(key: String, info: String) = Unit
        override fun recordException(throwable: Throwable) = Unit
    }
    val crashlytics = CrashlyticsTrackingUseCase(data.provideCrashlyticsRepositoryImpl(crashlyticsProvider))
    val userProfiles = data.provideUserProfileRepository(prefs, gson, preferences)
    val users = UserUseCase(userProfiles, Dispatchers.IO)
    val adId = GoogleAdvertisementIdUseCase(Dispatchers.IO, app, crashlytics)
    val consent = ConsentInfoProviderImpl(app)
    val tracking = AnalyticsTrackingUseCase(analytics, users, adId, GetEmailVerificationStatusUseCase(preferences),
        AndroidAutoConnectionUseCase(app, data.provideCarConnection(app), BuildVersionCheckerImpl()), app, consent, Dispatchers.IO)
    private val manager = AudioPlayerServiceManager(app, prefs)
    /** The app's one keeper of the connected player, which the player repository fills and the old frames' holders read. */
    val playerAdapters = WDPlayerAdapterProvider()
    val player = data.providePlayerRepository(app, preferences,
        object : AudioServiceProvider { override fun getAudioService() = AudioPlayerService::class.java },
        manager, AudioPlayer(app, manager, MediaIntentCreator()), MediaEntityToMediaMapper(gson), PlayerStateMapper(),
        playerAdapters)
    val bookmarks = DatabaseModule().let { data.providePlayerTimeRepository(it.provideTimeStorageDao(it.provideWDDataBase(app)), PlayerTimeToDataMapper(), PlayerTimeToDomainMapper()) }
    private val metaDataRepository = object : AppMetaDataRepository { override suspend fun getMetaData(source: RepositorySource) = metaData }
    private val ads = object : AdStreamController { override fun play(url: String) = Unit; override fun pause() = Unit }

    /** The player's error dialog, which these tests do not reach. */
    val errors = object : ErrorHandlerProvider {
        override fun showErrorView(activity: AppCompatActivity) = Unit
        override fun dismissDialogView() = Unit
        override fun setDialogViewListener(dialogViewListener: DialogViewListener) = Unit
    }

    /** Signed out, as the app's login module stores credentials. */
    val credentials = LoginModule().provideAuthenticationStorage(prefs, Auth0("client", "127.0.0.1"), Dispatchers.IO)
        .let { CredentialsRepository(it, it, prefs, Dispatchers.IO) }

    /** The player button's members, as the theater app's component injects them. */
    @JvmOverloads
    fun inject(view: AudioPlayerView, viewModels: ViewModelProvider.Factory, credentials: CredentialsRepository = this.credentials) {
        AudioPlayerView_MembersInjector.injectViewModelFactory(view, viewModels)
        AudioPlayerView_MembersInjector.injectCredentialsRepository(view, credentials)
        AudioPlayerView_MembersInjector.injectErrorMessageHandler(view, errors)
        AudioPlayerView_MembersInjector.injectPlayerTimeRepository(view, bookmarks)
    }

    fun viewModel(): PlayerViewModel = PlayerViewModel_Factory.newInstance(
        GetPlayingMediaUrlUseCase(player, preferences), AttachPlayerUseCase(player), PlayerPlayingUseCase(player, preferences),
        MediaToDomainMapper(gson), SubscribePlayerStateUseCase(player, preferences),
        GetDecoratedMediaUseCase(ObleNoRepositoryImpl(ObleNoDataHelper(), ads), GetAppMetaDataUseCase(metaDataRepository, Dispatchers.IO), gson),
        crashlytics, GetCurrentPageTrackingInfoUseCase(analytics, Dispatchers.IO), AnalyticsDataToDomainMapper(), tracking,
        GetBookmarkUseCase(bookmarks), SaveBookmarkUseCase(bookmarks, player), UpdateSeekPositionUseCase(preferences, bookmarks),
        BranchEventDataToDomainMapper(), BranchCustomEventUseCase(BranchRepositoryImpl(app), Dispatchers.IO), gson,
    )
}
