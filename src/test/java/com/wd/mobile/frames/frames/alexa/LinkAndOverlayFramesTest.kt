package com.wd.mobile.frames.frames.alexa

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.auth0.android.result.Credentials
import com.google.gson.Gson
import com.news.screens.frames.Frame
import com.onesignal.OneSignal
import com.news.screens.models.base.Action
import com.news.screens.repository.RepositorySource
import com.sylavel.newskit.bindFrame
import com.wd.mobile.core.appMetaData
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.appmetadata.repository.AppMetaDataRepository
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.user.model.UserProfile
import com.wd.mobile.core.model.RepositoryResponseModel
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.messageoverlay.MessageOverlayViewModel
import com.wd.mobile.frames.frames.messageoverlay.mapper.MessageOverToPresentationMapper
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import com.zensario.login.data.AuthenticationStorage
import com.zensario.login.data.CredentialsRepository
import com.zensario.tsliveen.di.modules.ViewModelFactory
import com.zensario.tsliveen.di.modules.WDAppModule
import com.zensario.tsliveen.ui.AppScreenTest
import java.util.Date
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleMainUntil

/**
 * The Alexa link frame and the message overlays from the theater's JSON, bound to the holders the frame engine makes, which
 * inject themselves from the theater app's component: the link shows the listener's status from the account linking server,
 * and the buttons run the theater's actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class, shadows = [AppScreenTest.ApiBaseUrl::class])
class LinkAndOverlayFramesTest {
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
    private var idToken = "other-user-token"
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
    private val parent = FrameLayout(host).also(host::setContentView)

    init {
        // the app starts OneSignal, whose in-app triggers the link's status sets
        OneSignal.initWithContext(app)
        // a signed-in listener with a profile, as the app's modules build the Alexa repository
        val prefs = SharedPreferencesModule().provideSharePreferences(app)
        val profiles = WirelessDigitalDataModule().provideUserProfileRepository(prefs, Gson(), UserPreferencesRepositoryImpl(prefs))
        profiles.saveUserProfile(UserProfile("cpn-1", null, null, null, null, "me@example.org", null, null, null, null, null, false))
        val storage = object : AuthenticationStorage {
            override suspend fun credentials() = RepositoryResponseModel.SuccessResult(
                Credentials(idToken, "access", "Bearer", "refresh", Date(System.currentTimeMillis() + 3_600_000), "openid"))
            override suspend fun store(credentials: Credentials) = Unit
            override fun hasValidCredentials() = true
            override suspend fun clearCredentials() = Unit
        }
        val module = WDAppModule()
        val alexa = module.provideAlexaRepository(module.provideAlexaService(app, OkHttpClient()), profiles,
            CredentialsRepository(storage, storage, app.getSharedPreferences("login", 0), Dispatchers.Unconfined))
        val metaData = GetAppMetaDataUseCase(object : AppMetaDataRepository {
            override suspend fun getMetaData(source: RepositorySource) = appMetaData()
        }, Dispatchers.IO)
        app.appComponent = LinkAndOverlayTestComponent(app.newsKitComponent, ViewModelFactory(mapOf(
            AlexaLinkViewModel::class.java to Provider<ViewModel> { AlexaLinkViewModel(alexa, Dispatchers.IO) },
            MessageOverlayViewModel::class.java to Provider<ViewModel> { MessageOverlayViewModel(metaData, MessageOverToPresentationMapper()) },
        )), metaData)
    }

    /** The theater screen's action [id], opening [url] in the web view, handed to [frame] as the screen's container does. */
    private fun action(frame: Frame<*>, id: String, url: String) {
        frame.actions = mapOf(id to app.newsKitComponent.gson().fromJson("""{"type":"openWebview","identifier":"$id","url":"$url"}""", Action::class.java))
    }

    private fun openedUrl() = shadowOf(app).nextStartedActivity?.getStringExtra("Web Url")

    @Test
    fun theAlexaLinkShowsTheListenersLinkingStatusAndAnUnlinkedTapOpensTheLinking() {
        val holder = app.bindFrame<WDAlexaLinkFrame>("""{"type":"WDAlexaLink","titleText":{"text":"Alexa"},"descriptionText":{"text":"Listen on your speaker"},
            "linkedText":{"text":"Linked"},"unlinkedText":{"text":"Link with Alexa"},"linkedButtonStyle":{"cornerRadius":8,"backgroundColor":"#00FF00"},
            "unlinkedButtonStyle":{"cornerRadius":8,"backgroundColor":"#FF0000","borderColor":"#FF0000"},"actions":["linkAlexa"]}""", parent)
        action(holder.frame!!, "linkAlexa", "https://alexa.amazon.example/link")
        val view = holder.itemView
        val button = view.findViewById<TextView>(R.id.link_btn)
        assertEquals("Alexa", view.findViewById<TextView>(R.id.alexa_title_text).text.toString())
        assertEquals("Listen on your speaker", view.findViewById<TextView>(R.id.alexa_desc_text).text.toString())

        idleMainUntil("the unlinked status", 30_000) { button.text.toString() == "Link with Alexa" }
        assertEquals(View.GONE, view.findViewById<View>(R.id.progressBar).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_check_icon).visibility)
        view.findViewById<View>(R.id.linkButtonLayout).performClick()
        assertEquals("https://alexa.amazon.example/link", openedUrl())

        // a listener whose account the server has linked
        idToken = "linked-user-token"
        holder.bind(holder.frame!!)
        idleMainUntil("the linked status", 30_000) { button.text.toString() == "Linked" }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_check_icon).visibility)
        view.findViewById<View>(R.id.linkButtonLayout).performClick()
        assertNull(openedUrl())
    }

    @Test
    fun theMessageOverlaysShowTheirTextsAndTheirButtonsRunTheirActions() {
        val text = { t: String -> """{"text":"$t"}""" }
        val overlay = app.bindFrame<Frame<*>>("""{"type":"WDMessageOverlay","title":${text("No connection")},"message":${text("Check your network")},
            "primaryButtonText":${text("Retry")},"primaryButtonStyle":{"radius":8,"actions":["retry"]}}""", parent)
        action(overlay.frame!!, "retry", "https://example.org/retry")
        assertEquals("No connection", overlay.itemView.findViewById<TextView>(R.id.errorTitle).text.toString())
        assertEquals("Check your network", overlay.itemView.findViewById<TextView>(R.id.errorDescription).text.toString())
        val retry = overlay.itemView.findViewById<TextView>(R.id.errorAction)
        assertEquals("Retry", retry.text.toString())
        retry.performClick()
        assertEquals("https://example.org/retry", openedUrl())

        // the older overlay runs its trigger's action while the app metadata names no deep link
        val old = app.bindFrame<Frame<*>>("""{"type":"messageOverlay","title":${text("Update")},"message":${text("A new version is out")},
            "action":${text("Get it")},"trigger":"update"}""", parent)
        action(old.frame!!, "update", "https://example.org/update")
        val update = old.itemView.findViewById<TextView>(R.id.errorAction)
        assertEquals("Get it", update.text.toString())
        update.performClick()
        assertEquals("https://example.org/update", openedUrl())
    }
}
