package com.wd.mobile.frames.frames.versionitem

import android.content.ComponentName
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.google.firebase.FirebaseApp
import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.Text
import com.news.screens.util.TypeRegistry
import com.sylavel.newskit.AppConfig
import com.sylavel.newskit.NewsKitTestApp
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.deviceInfo.usecase.GetAppVersionUseCase
import com.wd.mobile.core.domain.deviceInfo.usecase.GetInstallationIdUseCase
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.di.WDFramesTestComponent
import com.wd.mobile.frames.di.WDNewsKitComponent
import com.wd.mobile.frames.frames.alexa.WDAlexaLinkFrame
import com.wd.mobile.frames.frames.audioshow.WDAudioShowFrame
import com.wd.mobile.frames.frames.home.WDOnAirOverviewFrame
import com.wd.mobile.frames.frames.livegame.LiveGameFrame
import com.wd.mobile.frames.frames.livegame.WDLiveGameFrame
import com.wd.mobile.frames.frames.messageoverlay.MessageOverlayFrame
import com.wd.mobile.frames.frames.messageoverlay.WDMessageOverlayFrame
import com.wd.mobile.frames.frames.minibar.WDAudioFrame
import com.wd.mobile.frames.frames.minibar.WDMinibarPlayerFrame
import com.wd.mobile.frames.frames.podcast.WDPodcastFrame
import com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderFrame
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeFrame
import com.wd.mobile.frames.frames.pushnotifications.TextWithBottomButtonFrame
import com.wd.mobile.frames.frames.pushnotifications.WDPushNotificationsSwitchItemFrame
import com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsFrame
import com.wd.mobile.frames.frames.sleeptimer.listitem.WDSleepTimerListItemFrame
import com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.SleepTimerButtonsFrame
import com.wd.mobile.frames.frames.stations.WDLiveStationsFrame
import com.wd.mobile.frames.frames.video.WDVideoFrame
import com.wd.mobile.player.common.MediaServiceConnection
import com.wd.mobile.player.media.MediaService
import com.wd.mobile.player.media.MediaServiceTestApp
import com.wd.mobile.player.media.data.MediaDatabase
import com.zensario.tsliveen.application.collection.WDCollectionTheater
import com.zensario.tsliveen.di.modules.ViewModelFactory
import com.zensario.tsliveen.di.modules.WDAppModule
import com.zensario.tsliveen.frames.LayoutIdProviderImpl
import com.zensario.tsliveen.ui.pushnotifications.SwitchItemFrame
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleMainUntil

/** A theater app on the WD frames: NewsKit's graph, with the WD component the frames' holders inject from, and the media service's injector. */
class WDFramesTestApp : WDNewsKitApplication(), HasAndroidInjector {
    override val appConfig: AppConfig by lazy { AppConfig.Builder().applicationId("app1").build() }
    override lateinit var appComponent: WDNewsKitComponent
    val mediaDb by lazy { Room.inMemoryDatabaseBuilder(this, MediaDatabase::class.java).allowMainThreadQueries().build() }

    override fun androidInjector() = AndroidInjector<Any> { MediaServiceTestApp.inject(this, it as MediaService, mediaDb) }

    override fun onCreate() {
        super.onCreate()
        // Robolectric runs no bound service: Firebase sessions would message the null binder it hands back, on a
        // background thread whose uncaught error Crashlytics answers by ending the process
        shadowOf(this).declareComponentUnbindable(ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        FirebaseApp.initializeApp(this)
        val newsKit = initializeNewsKitApp(NewsKitTestApp().config("http://127.0.0.1:9"))
        val deviceInfo = WDAppModule().provideDeviceInfoRepository(this, Dispatchers.IO)
        val versions = Provider<androidx.lifecycle.ViewModel> { VersionItemViewModel(GetAppVersionUseCase(deviceInfo), GetInstallationIdUseCase(deviceInfo)) }
        appComponent = WDFramesTestComponent(
            newsKit, ViewModelFactory(mapOf(VersionItemViewModel::class.java to versions)),
            UserPreferencesRepositoryImpl(SharedPreferencesModule().provideSharePreferences(this)),
        )
    }

    /** The theater app's own frames beyond the four its abstract base registers (the concrete theater app that would register them is not in the tree). */
    override fun registerFrames(registry: FrameRegistry) {
        super.registerFrames(registry)
        registry.registerFrame(WDVideoFrame.Factory(), WDVideoFrame.ViewHolderFactory())
        registry.registerFrame(EpisodeFrame.Factory(), EpisodeFrame.ViewHolderFactory())
        registry.registerFrame(WDMinibarPlayerFrame.Factory(), WDMinibarPlayerFrame.ViewHolderFactory())
        registry.registerFrame(WDLiveStationsFrame.Factory(), WDLiveStationsFrame.ViewHolderFactory())
        registry.registerFrame(WDOnAirOverviewFrame.Factory(), WDOnAirOverviewFrame.ViewHolderFactory())
        registry.registerFrame(WDPushNotificationsSwitchItemFrame.Factory(), WDPushNotificationsSwitchItemFrame.ViewHolderFactory())
        registry.registerFrame(SwitchItemFrame.Factory(), SwitchItemFrame.ViewHolderFactory())
        registry.registerFrame(TextWithBottomButtonFrame.Factory(), TextWithBottomButtonFrame.ViewHolderFactory())
        registry.registerFrame(WDSleepTimerListItemFrame.Factory(), WDSleepTimerListItemFrame.ViewHolderFactory())
        registry.registerFrame(WDSleepTimerButtonsFrame.Factory(), WDSleepTimerButtonsFrame.ViewHolderFactory())
        registry.registerFrame(SleepTimerButtonsFrame.Factory(), SleepTimerButtonsFrame.ViewHolderFactory())
        registry.registerFrame(WDAlexaLinkFrame.Factory(), WDAlexaLinkFrame.ViewHolderFactory())
        registry.registerFrame(WDAudioFrame.Factory(), WDAudioFrame.ViewHolderFactory(LayoutIdProviderImpl()))
        registry.registerFrame(WDAudioShowFrame.Factory(), WDAudioShowFrame.ViewHolderFactory(LayoutIdProviderImpl()))
        registry.registerFrame(MessageOverlayFrame.Factory(), MessageOverlayFrame.ViewHolderFactory())
        registry.registerFrame(WDMessageOverlayFrame.Factory(), WDMessageOverlayFrame.ViewHolderFactory())
        registry.registerFrame(WDPodcastFrame.Factory(), WDPodcastFrame.ViewHolderFactory())
        registry.registerFrame(EpisodeHeaderFrame.Factory(), EpisodeHeaderFrame.ViewHolderFactory())
        registry.registerFrame(LiveGameFrame.Factory(), LiveGameFrame.ViewHolderFactory())
        registry.registerFrame(WDLiveGameFrame.Factory(), WDLiveGameFrame.ViewHolderFactory())
    }

    /** The theater app's collection theater carries the WD theater metadata. */
    override fun registerTheaters(registry: TypeRegistry<Theater<*, *>>) {
        super.registerTheaters(registry)
        registry.register(BaseCollectionTheater.TYPE, WDCollectionTheater::class.java)
    }
}

/** A MediaService running in the theater test app for one test, with the app's playback client bound to it as the system binds it. */
class RunningMediaService(private val app: WDFramesTestApp) : ExternalResource() {
    private val controller = Robolectric.buildService(MediaService::class.java)
    lateinit var service: MediaService
    lateinit var connection: MediaServiceConnection

    override fun before() {
        MediaServiceTestApp.bindRoomInvalidationService(app)
        service = controller.create().get()
        connection = MediaServiceTestApp.connect(app, service, app.mediaDb)
    }

    override fun after() {
        connection.release()
        controller.destroy()
    }
}

/** The settings' version row as its frame's holder factory makes it: the holder injects itself and shows the body, then the version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class VersionItemViewHolderTest {
    @Test
    fun theHolderInjectsItselfAndShowsTheBodyFollowedByTheAppVersion() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "5.2.0"
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frame = WDVersionItemFrame.Factory().make(host, WDVersionItemFrameParams(Text("Version")))
        val holder = WDVersionItemFrame.ViewHolderFactory().makeViewHolder(LayoutInflater.from(host), FrameLayout(host), "WDVersionItem")

        holder.bind(frame)
        val text = holder.itemView.findViewById<TextView>(R.id.versionNumberTextView)
        idleMainUntil("the version", 30_000) { text.text.contains("5.2.0") }
        assertTrue(text.text.toString(), Regex("Version 5\\.2\\.0 \\(.+\\)").matches(text.text))
    }
}
