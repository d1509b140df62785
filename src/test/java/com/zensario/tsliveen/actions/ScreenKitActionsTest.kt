package com.zensario.tsliveen.actions

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.view.View
import com.google.gson.Gson
import com.news.screens.SKAppConfig
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.di.app.DaggerScreenKitComponent
import com.news.screens.di.app.ScreenKitComponent
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameRegistry
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.news.screens.models.styles.Text
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.EndpointType
import com.news.screens.util.TypeRegistry
import com.news.screens.models.base.VendorExtensions
import com.wd.mobile.frames.frames.podcast.WDPodcastFrame
import com.wd.mobile.frames.frames.podcast.model.WDPodcastFrameParams
import com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderFrameMetaParams
import com.zensario.tsliveen.MainGraphDirections
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment
import com.zensario.tsliveen.ui.errorscreen.OverlayType
import com.zensario.tsliveen.ui.landingscreen.LandingFragment
import com.zensario.tsliveen.ui.listenlive.ListenLiveFragment
import com.zensario.tsliveen.ui.newssection.NewsSectionFragment
import com.zensario.tsliveen.ui.settings.SettingsFragment
import com.zensario.tsliveen.ui.web.WDWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The app's ScreenKit commands as ScreenKit runs them: read from their JSON, then executed with the holder
 * of the tapped frame, whose view stands on MainActivity while the command's screen is the current destination.
 */
class ScreenKitActionsTest : AppScreenTest() {

    private class Config : SKAppConfig.Builder<Config>()

    private val screenKit: ScreenKitComponent by lazy {
        val endpoint = EndpointConfig(EndpointType.APP, "http://127.0.0.1:9/%s")
        DaggerScreenKitComponent.builder().application(activity.application)
            .appConfig(Config().appEndpoint(endpoint).theaterEndpoint(endpoint).searchEndpoint(endpoint).manifestEndpoint(endpoint).build())
            .theaterRegistry(TypeRegistry()).frameRegistry(FrameRegistry()).additionsRegistry(TypeRegistry())
            .actionsRegistry(TypeRegistry())
            .backgroundsRegistry(TypeRegistry()).vendorExtensionsType(VendorExtensions::class.java).build()
    }

    /** The frames' context: MainActivity, with the ScreenKit graph that a frame and its holder inject from. */
    private val frames: Context by lazy {
        object : ContextWrapper(activity), HasScreenKitComponent {
            override val screenKitComponent get() = screenKit
            override fun getApplicationContext(): Context = this
        }
    }

    private fun tap(type: Class<out Action>, json: String, frame: Frame<*>? = null) {
        val action = Gson().fromJson(json, type)
        val holder = object : FrameViewHolder<Frame<*>>(View(frames)) {}
        frame?.let(holder::bind)
        action.execute(holder)
    }

    @Test
    fun profileDetailsOnTheRegistrationNoticeReturnToLanding() {
        start(signedIn = true)
        nav.navigate(MainGraphDirections.actionGlobalMessageOverlayId().setOverlayType(OverlayType.REGISTRATION_COMPLETE_ERROR))
        screen<MessageOverlayFragment>(R.id.message_overlay_id)

        tap(NavigateToProfileActions::class.java, """{"type":"navigateToProfileDetails","identifier":"profile"}""")
        screen<LandingFragment>(R.id.landing_id)
        assertTrue(activity.intent.getBooleanExtra("isFromMessageOverlay", false))
    }

    @Test
    fun contactPreferencesOpenTheListenersPreferencesPage() {
        start(Uri.parse("https://app.radio.example/settings"), signedIn = true)
        screen<SettingsFragment>(R.id.settings_id)

        tap(OpenContactPreferencesAction::class.java, """{"type":"openContactPreferences","identifier":"prefs"}""")
        waitFor("the preferences page") { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WDWebActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("web_url")!!.contains("mypreferences"))
        assertEquals("session=CPN123", page.getStringExtra("web_cookie"))
    }

    @Test
    fun aPodcastCardsArticleOpensInTheNewsWebPage() {
        start(signedIn = true)
        nav.navigate(R.id.news_section_id)
        screen<NewsSectionFragment>(R.id.news_section_id)
        val card = WDPodcastFrame(frames, WDPodcastFrameParams(EpisodeHeaderFrameMetaParams("p1", Text("Drive time"), null, null), null))

        tap(OpenNewsArticleAction::class.java, """{"type":"openWebViewWithRequest","identifier":"article","url":"https://news.radio.example/sport/drive"}""", card)
        waitFor("the article page") { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WDWebActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("web_url")!!.startsWith("https://news.radio.example/sport/drive"))
        assertTrue(page.getBooleanExtra("news_article", false))
    }

    @Test
    fun skipOnTheLandingScreenGoesOnToListenLive() {
        start()
        screen<LandingFragment>(R.id.landing_id)

        tap(LandingSkipAction::class.java, """{"type":"landingSkipAction","identifier":"skip"}""")
        // Listen live opens, the first time under the location notice.
        waitFor("listen live") { navHost.childFragmentManager.fragments.any { it is ListenLiveFragment && it.view != null } }
    }
}
