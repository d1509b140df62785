package com.wd.mobile.frames.frames.podcasts

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.auth0.android.Auth0
import com.auth0.android.result.Credentials
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.stubserver.ContentApiServer
import com.news.screens.transformer.ImageUriTransformer
import com.norrilor.serendipity.api.Serendipity
import com.sylavel.newskit.NewsKitTestApp
import com.sylavel.newskit.bindFrame
import com.sylavel.newskit.data.api.model.Media
import com.tealium.library.Tealium
import com.welredor.android.Welredor
import com.wd.mobile.core.appMetaData
import com.wd.mobile.core.data.branch.BranchRepositoryImpl
import com.wd.mobile.core.data.user.mapper.EmailVerificationMapper
import com.wd.mobile.core.data.user.mapper.UserProfileMapper
import com.wd.mobile.core.domain.analytics.GetEmailVerificationUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.GetRegistrationTrackingInfoUseCase
import com.wd.mobile.core.domain.analytics.GetSignInTrackingInfoUseCase
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls
import com.wd.mobile.core.domain.bookmark.usecase.GetBookmarkUseCase
import com.wd.mobile.core.domain.bookmark.usecase.SaveBookmarkUseCase
import com.wd.mobile.core.domain.common.IsOver24HoursUseCase
import com.wd.mobile.core.domain.norrilor.usecase.EnableNorrilorUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.SetEmailCreatedTime
import com.wd.mobile.core.domain.sharepreference.usecase.SetEmailVerificationStatusUseCase
import com.wd.mobile.core.domain.welredor.mapper.UserPropertiesMapper
import com.wd.mobile.core.domain.welredor.mapper.WelredorIdentifiersMapper
import com.wd.mobile.core.domain.welredor.mapper.WelredorInitMapper
import com.wd.mobile.core.domain.welredor.usecase.SetWelredorIdentifiersUseCase
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import com.wd.mobile.frames.common.views.player.PlayerViewModel
import com.wd.mobile.frames.common.views.player.OldAudioStack
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeFrame
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewPresenter
import com.wd.mobile.frames.frames.podcasts.episodes.mapper.EpisodeFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import com.wd.mobile.marketing.data.welredor.repository.WelredorRepositoryImpl
import com.zensario.login.data.AuthenticationStorage
import com.zensario.login.data.CredentialsRepository
import com.zensario.login.data.UserDetailsDecoder
import com.zensario.login.data.models.AuthConfig
import com.zensario.login.data.welredor.WelredorUseCase
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.login.domain.SuccessfulRegistrationAnalyticsUseCase
import com.zensario.login.presentation.AuthenticationViewModel
import com.zensario.tsliveen.common.BrandMapperImpl
import com.zensario.tsliveen.di.modules.ViewModelFactory
import com.zensario.tsliveen.di.modules.WDAppModule
import com.zensario.tsliveen.ui.norrilor.NorrilorRepositoryImpl
import dagger.Lazy
import java.io.File
import java.util.Calendar
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testsupport.idleMainUntil

/**
 * The podcast episode row from the theater's JSON, bound to the holder the frame engine makes, which injects itself and its
 * player button from the theater app's component: a catch-up episode asks a signed-out listener to sign in first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class EpisodeSignInGatingTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
    private var signedIn = false

    /** The theater app's graph for the row, as its modules build it, with the theater repository of [newsKit]. */
    private fun component(newsKit: com.sylavel.newskit.di.app.NewsKitComponent): EpisodeTestComponent {
        val io = Dispatchers.IO
        val stack = OldAudioStack(app)
        val gson = stack.gson
        val data = stack.data
        val userPrefs = stack.preferences
        val tealium = stack.tealium
        val analytics = stack.analytics
        val userProfiles = stack.userProfiles
        val users = stack.users
        val adId = stack.adId
        val consent = stack.consent
        val tracking = stack.tracking
        val storage = object : AuthenticationStorage {
            override suspend fun credentials() = throw UnsupportedOperationException()
            override suspend fun store(credentials: Credentials) = Unit
            override fun hasValidCredentials() = signedIn
            override suspend fun clearCredentials() = Unit
        }
        val credentials = CredentialsRepository(storage, storage, app.getSharedPreferences("login", 0), Dispatchers.Unconfined)
        val features = appMetaData().featureFlags
        val brand = BrandMapperImpl(app, "prod", "zensario")
        val urls = AuthenticationUrls("zensario", "release")
        val authConfig = AuthConfig("app.example", "127.0.0.1", "com.zensario.tsliveen", "client", "ilc", "app")
        val auth = AuthenticationUseCase(credentials, data.provideProfileRepository(data.provideProfileService(okhttp3.OkHttpClient()),
            UserProfileMapper(), EmailVerificationMapper(), urls, io), Auth0("client", "127.0.0.1"), UserDetailsDecoder(gson), authConfig, userProfiles, io)
        val welredor = WelredorRepositoryImpl(Lazy { Welredor(app, UUID.randomUUID(), UUID.randomUUID()) }, WelredorInitMapper(consent, features))
        val pages = WelredorPageTrackUseCase(io, welredor, UserPropertiesMapper(), users, brand)
        val authentication = Provider<ViewModel> {
            AuthenticationViewModel(auth, users, adId, SetEmailVerificationStatusUseCase(userPrefs), SetEmailCreatedTime(userPrefs), tealium,
                GetRegistrationTrackingInfoUseCase(analytics, io), GetSignInTrackingInfoUseCase(analytics, io), authConfig, userPrefs,
                IsOver24HoursUseCase(userPrefs, Calendar.getInstance()), stack.crashlyticsProvider, GetEmailVerificationUseCase(analytics),
                WelredorUseCase(users, tealium, SetWelredorIdentifiersUseCase(io, welredor, WelredorIdentifiersMapper(adId)), pages, auth, io),
                UserDetailsDecoder(gson), EnableNorrilorUseCase(NorrilorRepositoryImpl(Lazy { Serendipity(app) }, consent, features, users, userPrefs), io),
                SuccessfulRegistrationAnalyticsUseCase(tracking, BranchRepositoryImpl(app), io), brand, GetPageTrackingMapUseCase(analytics),
                tracking, pages, urls, features)
        }
        val players = Provider<ViewModel> { stack.viewModel() }
        val provider = newsKit.dynamicProvider()
        val popups = Provider {
            WDAppModule().provideRegPopup(Dispatchers.Main, provider.providesTheaterRepository(), provider.providesRequestParamsBuilder(),
                provider.providesTextStyleHelper(), provider.providesImageLoader(), tracking)
        }
        return EpisodeTestComponent(newsKit,
            ViewModelFactory(mapOf(AuthenticationViewModel::class.java to authentication, PlayerViewModel::class.java to players)),
            EpisodeFrameParamsToPresentationMapper(WDGlideImageLoader(ImageUriTransformer())),
            EpisodeViewPresenter(GetBookmarkUseCase(stack.bookmarks), SaveBookmarkUseCase(stack.bookmarks, stack.player)), popups, credentials, stack)
    }

    @Test
    fun aSignedOutListenersTapOnACatchUpEpisodeShowsTheRegistrationPopupAndASignedInOnesPlaysIt() {
        val api = tmp.newFolder("api")
        File(api, "apps").mkdirs(); File(api, "theaters").mkdirs()
        File(api, "apps/app1.json").writeText("""{"id":"app1","theaters":[{"id":"catch-up","type":"collection"}]}""")
        val text = { t: String -> """{"text":"$t"}""" }
        File(api, "theaters/catch-up.json").writeText("""{"id":"catch-up","type":"collection","styles":{},"layouts":{},"screens":[{"id":"s1","frames":[]}],
            "metadata":{"catchUpPopup":{"backgroundColor":"#FFFFFF","cornerRadius":8,"title":${text("Sign in to listen")},"body":${text("Catch-up is for members")},
            "primaryButtonText":${text("Sign in")},"secondaryButtonText":${text("Register for free")},
            "metadata":{"analytics":[{"enabled":true,"type":"state","trigger":"pageView","trackingInfo":{"page_name":"catch-up popup"}}]}}}}""")
        ContentApiServer(api).use { server ->
            val newsKit = app.initializeNewsKitApp(NewsKitTestApp().config(server.baseUrl))
            app.appComponent = component(newsKit)
            val host = Robolectric.buildActivity(AppCompatActivity::class.java)
                .apply { get().setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
            val row = app.bindFrame<EpisodeFrame>("""{"type":"podcastEpisode","meta":{"title":${text("Episode 1")},"info":${text("Yesterday's show")},
                "progressIndicatorTintColor":"#FF0000","progressIndicatorBackgroundColor":"#00FF00","toggleAudioButton":{"playImage":{"url":"local://play.png"},"stopImage":{"url":"local://stop.png"}},
                "media":{"contentUrl":"https://audio.example/catch-up.mp3","title":${text("Episode 1")},"extras":{"type":"catchup"}}}}""",
                FrameLayout(host).also(host::setContentView))
            // the screen's container tells its frames which theater they are in
            row.frame!!.containerInfo = ContainerInfo("collection", "s1", "catch-up")
            val play = row.itemView.findViewById<AudioPlayerView>(R.id.imagePlayButton)

            play.performClick()
            idleMainUntil("the registration popup", 30_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            val popup = ShadowDialog.getLatestDialog()
            assertEquals("Sign in to listen", popup.findViewById<TextView>(R.id.titlePopUp).text.toString())
            assertEquals("Register for free", popup.findViewById<TextView>(R.id.secondaryButton).text.toString())
            assertNull(shadowOf(app).peekNextStartedService())
            // the popup's page view reaches the tracker
            idleMainUntil("the popup's page view", 30_000) { ShadowLog.getLogsForTag("Tealium").any { "page_name=catch-up popup" in it.msg } }

            popup.dismiss()
            signedIn = true
            play.performClick()
            idleMainUntil("the episode playing", 30_000) { shadowOf(app).peekNextStartedService() != null }
            val played = shadowOf(app).nextStartedService.getSerializableExtra("media") as Media
            assertTrue(played.contentUrl, played.contentUrl.startsWith("https://audio.example/catch-up.mp3"))
        }
    }
}
