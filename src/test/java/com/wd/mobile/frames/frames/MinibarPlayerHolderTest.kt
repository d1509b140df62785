package com.wd.mobile.frames.frames

import android.support.v4.media.session.PlaybackStateCompat
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.TextStyle
import com.news.screens.repository.RepositorySource
import com.news.screens.transformer.ImageUriTransformer
import com.sylavel.newskit.bindFrame
import com.wd.mobile.core.appMetaData
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.sharepreferences.ConsentInfoProviderImpl
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.domain.appmetadata.repository.AppMetaDataRepository
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.GetConsentStringUseCase
import com.wd.mobile.core.domain.welredor.mapper.WelredorInitMapper
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.core.util.PlaybackProgressCalculator
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.tools.WDFrameViewHolder_MembersInjector
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.frames.home.PlayControlUseCase
import com.wd.mobile.frames.frames.minibar.WDMinibarPlayerFrame
import com.wd.mobile.frames.frames.minibar.WDMinibarPlayerViewHolder
import com.wd.mobile.frames.frames.minibar.WDMinibarPlayerViewHolder_MembersInjector as Members
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import com.wd.mobile.frames.view.PlayView
import com.wd.mobile.marketing.data.norrilor.NorrilorRepositoryImpl
import com.wd.mobile.marketing.data.welredor.repository.WelredorRepositoryImpl
import com.wd.mobile.marketing.domain.norrilor.mapper.NorrilorInitMapper
import com.wd.mobile.media.data.datasource.MediaActionSource
import com.wd.mobile.media.data.repo.MediaRepository
import com.wd.mobile.media.domain.usecase.GetMediaPlaybackUseCase
import com.wd.mobile.media.domain.usecase.GetMediaTransportControlsUseCase
import com.wd.mobile.media.domain.usecase.GetMiniBarStateFromNowPlayingMediaUseCase
import com.wd.mobile.media.domain.usecase.GetNowPlayingUseCase
import com.wd.mobile.media.domain.usecase.GetPlaybackPositionUseCase
import com.wd.mobile.media.domain.usecase.PlayMediaUseCase
import com.wd.mobile.media.domain.usecase.PlaybackStateUseCase
import com.wd.mobile.media.domain.usecase.StopMediaUseCase
import com.wd.mobile.player.adwizz.AdStreamController
import com.zensario.tsliveen.ui.utils.ObleNoDataHelper
import com.zensario.tsliveen.ui.utils.ObleNoRepositoryImpl
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.idleMainUntil

/**
 * The theater's minibar, built from its JSON by the frame engine and bound to the holder it makes, which injects itself
 * from the theater app's component: the older player's use cases over the player's session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class MinibarPlayerHolderTest {
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
    private val episode = Gson().fromJson("""{"contentUrl":"https://media.radio.example/e1.mp3","title":{"text":"Episode 1"},
        "description":{"text":"Mon 9:00"},"startDateTimeUTC":0,"endDateTimeUTC":1800000,"extras":{"type":"podcast"}}""", WDMedia::class.java)
    private val session = Session(episode)

    @Test
    fun theMinibarShowsTheShowInTheSessionAndItsPlayAndStopGoToThePlayer() {
        app.appComponent = MinibarTestComponent(app.newsKitComponent, ::inject)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val holder = app.bindFrame<WDMinibarPlayerFrame>("""{"type":"WDMinibarPlayer","showTitleStyleID":"title","showTimeStyleID":"time",
            "toggleAudioButton":{"playImage":{"url":"local://play.png"},"pauseImage":{"url":"local://pause.png"}}}""",
            FrameLayout(host).also(host::setContentView))
        // the screen's container hands its frames the text styles the theater names
        holder.frame!!.textStyles = listOf("title", "time").associateWith { FrameTextStyle(it, TextStyle()) }
        val view = holder.itemView
        val play = view.findViewById<PlayView>(R.id.playView)
        val title = view.findViewById<TextView>(R.id.minibarShowTitle)
        idleMainUntil("the paused show") { title.text.toString() == "Episode 1" && play.state == TransportControls.Play }
        assertEquals("Mon 9:00", view.findViewById<TextView>(R.id.minibarShowTime).text.toString())

        play.playButton.performClick()
        idleMainUntil("the show playing") { session.played == listOf(episode.id) && play.state == TransportControls.Stop }

        play.stopButton.performClick()
        idleMainUntil("the stop") { session.stops == 1 && play.state == TransportControls.Play }
    }

    /** The minibar's members, as the theater app's graph builds them: the older player's use cases over the session. */
    private fun inject(holder: WDMinibarPlayerViewHolder) {
        val consent = ConsentInfoProviderImpl(app)
        val metaData = GetAppMetaDataUseCase(object : AppMetaDataRepository {
                override suspend fun getMetaData(source: RepositorySource) = appMetaData()
        }, Dispatchers.IO)
        val crashlytics = CrashlyticsTrackingUseCase(WirelessDigitalDataModule().provideCrashlyticsRepositoryImpl(object : CrashlyticsProvider {
            override fun log(message: String) = Unit
            override fun track(key: String, info: String) = Unit
            override fun recordException(throwable: Throwable) = Unit
        }))
        val ads = object : AdStreamController { override fun play(url: String) = Unit; override fun pause() = Unit }
        val prefs = UserPreferencesRepositoryImpl(SharedPreferencesModule().provideSharePreferences(app))
        val play = PlayMediaUseCase(session, ObleNoRepositoryImpl(ObleNoDataHelper(), ads), GetMediaPlaybackUseCase(app.mediaDb.mediaPlaybackDao(), Gson()),
            MediaActionSource(), metaData, GetConsentStringUseCase(consent, Dispatchers.IO),
            WelredorRepositoryImpl(Lazy { error("no Welredor for a podcast") }, WelredorInitMapper(consent, appMetaData().featureFlags)),
            NorrilorRepositoryImpl(Lazy { error("no Serendipity for a podcast") }, NorrilorInitMapper(metaData, consent), prefs, app), Dispatchers.IO)
        WDFrameViewHolder_MembersInjector.injectGetAppMetaDataUseCase(holder, metaData)
        Members.injectWdGlideImageLoader(holder, WDGlideImageLoader(ImageUriTransformer()))
        Members.injectPlayControlUseCase(holder, PlayControlUseCase(GetMediaTransportControlsUseCase(session), play, StopMediaUseCase(session)))
        Members.injectPlaybackStateUseCase(holder, PlaybackStateUseCase(session))
        Members.injectGetMiniBarStateFromNowPlayingMediaUseCase(holder,
            GetMiniBarStateFromNowPlayingMediaUseCase(PlaybackStateUseCase(session), GetNowPlayingUseCase(session), crashlytics))
        Members.injectGetPlaybackPositionUseCase(holder, GetPlaybackPositionUseCase(session, PlaybackProgressCalculator()))
    }

    /** The player's session: the last played show, paused; play and stop change what it reports, as the player does. */
    private class Session(media: WDMedia) : MediaRepository {
        val played = mutableListOf<String>()
        var stops = 0
        override val mediaMetadata = MutableStateFlow(media)
        override val playbackState = MutableStateFlow(state(PlaybackStateCompat.STATE_PAUSED))
        override suspend fun seek(position: Long) = Unit
        override suspend fun play(media: WDMedia) {
            played += media.id
            mediaMetadata.value = media
            playbackState.value = state(PlaybackStateCompat.STATE_PLAYING)
        }
        override suspend fun stop(shouldRemoveSession: Boolean) {
            stops++
            playbackState.value = state(PlaybackStateCompat.STATE_PAUSED)
        }
        private fun state(state: Int) = PlaybackStateCompat.Builder().setState(state, 0L, 1f).build()
    }
}
