package com.zensario.tsliveen.ui

import android.content.ComponentName
import android.content.res.Resources
import android.graphics.Rect
import android.net.ConnectivityManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import com.auth0.android.result.Credentials
import com.auth0.stub.Auth0TokenServer
import java.util.Date
import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.session.MediaLibraryService
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import com.norrilor.serendipity.ShadowSqlCipherLibs
import com.wd.mobile.player.media.MediaService
import com.wd.mobile.stub.api.WdApiServer
import com.zensario.tsliveen.R
import io.branch.referral.Branch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources

/**
 * Screens opened from the app's start: WDApp (the manifest's application), then MainActivity as a launcher starts
 * it, then the navigation the program itself does. The REST API is the stand-in server, on a free port of
 * 127.0.0.1, and the app's api_base_url setting points there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSqlCipherLibs::class, AppScreenTest.ApiBaseUrl::class], instrumentedPackages = ["net.sqlcipher.database"])
abstract class AppScreenTest {
    protected lateinit var activity: MainActivity
    protected lateinit var service: MediaService
    private val errors = mutableListOf<Throwable>()
    private lateinit var serviceController: ServiceController<MediaService>
    private lateinit var controller: ActivityController<MainActivity>
    private val controllers = mutableListOf<ActivityController<MainActivity>>()
    private var startId = 0
    private val told = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /**
     * Each MainActivity the test started is destroyed, as the system ends the process's activities: else its screens
     * stay resumed, and their work (a schedule list's data, delivered on the main looper that tests share) reaches
     * their old views in the next test. The media session goes with its service, as when the system destroys it
     * (media3 keeps one per id); the server stops. Branch's singleton goes with the process too: Robolectric keeps
     * library statics for the next test, whose new WDApp would get this test's Branch, watching this test's Application
     * for activities and reading its prefs.
     */
    @After
    fun destroyService() {
        controllers.forEach { it.close() }
        if (::serviceController.isInitialized) serviceController.destroy()
        current?.stop()
        current = null
        auth0?.stop()
        auth0 = null
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
    }

    /** The media session's player that the app's controller drives. */
    protected val player: Player? get() = service.sessions.firstOrNull()?.player

    /**
     * Reads api_base_url, the Alexa linking server's alexa_base_url, the live video service's simple_stream_url and the
     * profile server's urls at the server's address, and com_auth0_domain at the Auth0 stand-in's while a test runs one.
     */
    @Implements(Resources::class)
    class ApiBaseUrl : ShadowResources() {
        @RealObject
        private lateinit var resources: Resources

        @Implementation
        fun getString(id: Int): String = resources.getText(id).toString().let {
            if (id in serverUrls) it.replace("http://127.0.0.1:8080/", server.baseUrl)
            else if (id == R.string.com_auth0_domain) auth0?.domain ?: it else it
        }

        private val serverUrls = listOf(
            R.string.api_base_url, R.string.alexa_base_url, R.string.simple_stream_url,
            R.string.user_profile_url, R.string.user_verify_profile_url, R.string.user_delete_account_url,
        )
    }

    /** A link the listener opens while MainActivity is up: the system hands it to the activity as a new intent. */
    protected fun open(data: Uri) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, data, activity, MainActivity::class.java))
    }

    /** The system's steps ([startSystem]), then MainActivity as a launcher or a link with [data] starts it. */
    protected fun start(data: Uri? = null, signedIn: Boolean = false): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        startSystem()
        if (signedIn) signIn()
        val intent = Intent(Intent.ACTION_VIEW, data, app, MainActivity::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controllers += it }
        activity = controller.get()
        // MainActivity logs uncaught errors and passes them on; here they are kept instead, so that a test names the one that stopped its job.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        waitFor("navigation set up") { navHost.navController.currentDestination != null }
        return activity
    }

    /** What the system does before the launcher's activity: Firebase's init provider; binds reach MediaService and Room's invalidation service. */
    protected fun startSystem() {
        if (::service.isInitialized) return
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        com.wd.mobile.player.media.MediaServiceTestApp.bindRoomInvalidationService(app)
        serviceController = Robolectric.buildService(MediaService::class.java).create()
        service = serviceController.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaService::class.java), service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)),
        )
    }

    /** The stand-in's signed-in listener (CPN123), as Auth0 hands the app its credentials after sign-in. */
    private val listener: Credentials
        get() {
            fun b64(s: String, flags: Int) = Base64.encodeToString(s.toByteArray(), flags)
            val url = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            val cookie = b64("""{"cookieName":"session","cookieValue":"CPN123"}""", Base64.NO_WRAP)
            val claims = """{"https://acs.newsuk.co.uk/cpn":"CPN123","email":"listener@radio.example",""" +
                """"https://acs.newsuk.co.uk/acs_cookie":"$cookie"}"""
            val idToken = b64("""{"alg":"none"}""", url) + "." + b64(claims, url) + ".sig"
            return Credentials(idToken, "access-token", "Bearer", "refresh", Date(System.currentTimeMillis() + 3_600_000), "openid")
        }

    /** The listener signs in: Auth0's credentials for the stand-in's listener are stored, as a finished sign-in stores them. */
    protected fun signIn() = runBlocking { service.credentialsRepository.save(listener) }

    /** The system recreates MainActivity with the intent it holds, as on a rotation. */
    protected fun recreate() {
        activity = controller.recreate().get()
        waitFor("navigation set up again") { navHost.navController.currentDestination != null }
    }

    /** The listener leaves the app and comes back to it (home, then the app again). */
    protected fun leaveAndReturn() {
        controller.pause().stop().restart().start().resume()
    }

    val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    val nav: NavController get() = navHost.navController

    /** The fragment on screen once the navigation reached [destination]. */
    protected inline fun <reified F : Fragment> screen(destination: Int): F {
        waitFor("destination ${activity.resources.getResourceEntryName(destination)}") {
            nav.currentDestination?.id == destination && navHost.childFragmentManager.fragments.any { it is F && it.view != null }
        }
        return navHost.childFragmentManager.fragments.last { it is F && it.view != null } as F
    }

    /** The views with [id] under [root], in layout order, that are shown. */
    protected fun views(root: View, id: Int): List<View> = buildList {
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.id == id) add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    /**
     * Whether a person can tap [v]: laid out with a size and partly inside the window. One that lies outside it is
     * brought in by the screen's own scrolling, as a person scrolls to it.
     */
    private fun tappable(v: View): Boolean {
        if (v.width <= 0 || v.height <= 0) return false
        val inWindow = Rect()
        if (v.getGlobalVisibleRect(inWindow) && !inWindow.isEmpty) return true
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        return false
    }

    /** Waits for a view with [id] under [root] to show with a size inside the window, then clicks it as a tap would. */
    protected fun click(root: View, id: Int, index: Int = 0) {
        waitFor("view ${root.resources.getResourceEntryName(id)} shown with a size inside the window") {
            views(root, id).getOrNull(index)?.let(::tappable) == true
        }
        views(root, id)[index].performClick()
    }

    /** Waits for the list with [id] under [root] to show an item at [index] with a size inside the window, then taps that item. */
    protected fun clickItem(root: View, id: Int, index: Int = 0): View {
        waitFor("item $index of ${root.resources.getResourceEntryName(id)} shown with a size inside the window") {
            (views(root, id).firstOrNull() as? RecyclerView)?.getChildAt(index)?.let(::tappable) == true
        }
        return (views(root, id).first() as RecyclerView).getChildAt(index).also { it.performClick() }
    }

    /** Waits until the player plays [mediaId], ready and playing. */
    protected fun waitPlaying(mediaId: String) = waitFor("$mediaId playing") {
        player?.currentMediaItem?.mediaId == mediaId && player?.playbackState == Player.STATE_READY && player?.isPlaying == true
    }

    /** Selects a tab of the bottom navigation as a tap on it does. */
    protected fun tab(destination: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = destination
    }

    /** Where the app stands, for a timed-out wait's message: the destination, the screens and the swallowed errors. */
    private fun state(): String = runCatching {
        val fragments = navHost.childFragmentManager.fragments.map { "${it.javaClass.simpleName}(view=${it.view != null}, shown=${it.view?.isShown})" }
        val url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
        val news = runCatching {
            (java.net.URL(url + "news/zensario").openConnection() as java.net.HttpURLConnection)
                .apply { setRequestProperty("x-access-token", WdApiServer.DEFAULT_TOKEN) }.responseCode
        }.getOrElse { it.toString() }
        "at ${nav.currentDestination?.label ?: nav.currentDestination?.id}, fragments $fragments, api $url news $news, errors ${errors.map { it.stackTraceToString().take(1500) }}"
    }.getOrElse { "no state: $it" }

    companion object {
        private var current: WdApiServer? = null

        /** The Auth0 tenant stand-in a test starts before the app, stopped with the test. */
        var auth0: Auth0TokenServer? = null

        /** The test's own stand-in (its deletions stay with it), started on a free port when WDApp first reads its address. */
        val server: WdApiServer get() = current ?: WdApiServer().start().also { current = it }
    }

    /** Runs the main looper until [done] holds; answers from the server come on other threads. */
    protected fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // The system hands the app's startService calls to MediaService.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.let {
                if (it.component?.className == MediaService::class.java.name) serviceController.withIntent(it).startCommand(0, ++startId)
            }
            // The system tells a registered network callback of the network that is up.
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            connectivity.activeNetwork?.let { up -> shadowOf(connectivity).networkCallbacks.filter { told.add(it) }.forEach { it.onAvailable(up) } }
            if (done()) return
            assertTrue("timed out waiting for $what; ${state()}", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
