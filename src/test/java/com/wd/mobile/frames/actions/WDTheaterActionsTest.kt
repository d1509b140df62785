package com.wd.mobile.frames.actions

import android.os.Looper
import android.app.Activity
import com.google.gson.Gson
import com.news.screens.ui.theater.TheaterActivity
import com.tealium.library.Tealium
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.video_section.BrightCoveVideo
import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveActivity
import com.zensario.tsliveen.ui.listenlive.ListenLiveActivity
import com.zensario.tsliveen.ui.navigation.WirelessAppRouter
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.models.base.Action
import com.news.screens.repository.RepositorySource
import com.news.screens.repository.repositories.AppRepository
import com.wd.mobile.core.data.appmetadata.AppMetadataRemoteDataSource
import com.wd.mobile.core.data.appmetadata.AppMetadataRepositoryImpl
import com.wd.mobile.core.data.appmetadata.mappers.AppMetaDataToDomainMapper
import com.wd.mobile.core.data.appmetadata.models.AppMetaDataDto
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.zensario.tsliveen.R
import com.zensario.tsliveen.actions.SignOutAction
import com.zensario.tsliveen.actions.WDNavigationAction
import com.zensario.tsliveen.actions.AnalyticsTrackingAction as AppAnalyticsTrackingAction
import com.zensario.tsliveen.ui.schedule.SchedulesActivity
import testsupport.idleMainUntil
import androidx.viewpager.widget.ViewPager
import com.news.screens.models.base.App
import com.news.screens.ui.theater.TheaterAdapter
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity
import com.wd.mobile.frames.common.views.WDCollectionTheaterAdapter
import com.news.screens.stubserver.ContentApiServer
import com.sylavel.newskit.NewsKitTestApp
import com.wd.mobile.frames.frames.pagination.WDCollectionScreenView
import java.io.File
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import com.wd.mobile.core.data.analytics.AnalyticsEventsLocalLogger
import com.wd.mobile.core.data.sharepreferences.ConsentInfoProviderImpl
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.androidauto.AndroidAutoConnectionUseCase
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.GetEmailVerificationStatusUseCase
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.zensario.tsliveen.common.deviceinfo.BuildVersionCheckerImpl
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Screen
import com.news.screens.ui.container.Container
import com.news.screens.ui.transform.ContainerMapper
import com.news.screens.ui.transform.DataTransforms
import com.wd.mobile.frames.frames.body.WDBodyFrameViewHolder
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A screen of the theater app, read with the app's own JSON types: its body frames show through the theater app's
 * holder, and the taps run the actions the theater app registers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class WDTheaterActionsTest {
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    @get:Rule
    val tmp = TemporaryFolder()
    private val activity = controller.get().apply { setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }

    /**
     * Shows a screen of body frames, one a tap action, each frame running the action of its own id (with [actionFields]
     * added to each action), after [frames]; in [host], by default the test's activity. Gives each frame's holder by id.
     */
    private fun showScreen(vararg actions: String, frames: String = "", actionFields: String = "", host: Activity = activity): (String) -> FrameViewHolder<*> {
        val bodies = actions.joinToString(",") { """{"type":"body","id":"$it","body":{"text":"$it"},"triggers":[{"event":"tap","identifier":"$it"}]}""" }
        val json = """{"id":"s1","frames":[$frames$bodies],"actions":[${actions.joinToString(",") { """{"type":"$it","identifier":"$it"$actionFields}""" }}]}"""
        val screen = app.newsKitComponent.gson().fromJson(json, Screen::class.java) as Screen<*>
        val list: Container = DataTransforms(host).dataContainerToViewContainer(ContainerMapper<Screen<*>>().map(screen), emptyList())
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return { id -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as FrameViewHolder<*> }.first { it.frame?.id == id } }
    }

    @Test
    fun bodyFramesShowAndTheirTapsOpenTheNotificationSettingsAndCloseThePage() {
        controller.setup()
        val holder = showScreen("open-system-push-settings", "closePage")

        assertTrue(holder("closePage") is WDBodyFrameViewHolder)
        holder("open-system-push-settings").itemView.performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        assertFalse(activity.isFinishing)
        holder("closePage").itemView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTapGoesBackToTheScreenBeforeInTheActivitysNavigation() {
        controller.setup()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(host, "nav").setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "first") {
            fragment<Fragment>("first")
            fragment<Fragment>("second")
        }
        host.navController.navigate("second")
        shadowOf(Looper.getMainLooper()).idle()
        val holder = showScreen("navigate-to-previous-screen")

        holder("navigate-to-previous-screen").itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("first", host.navController.currentDestination?.route)
    }

    @Test
    fun aVideoCellTapAsksTheTheaterActivitysRouterToOpenThatVideo() {
        controller.setup()
        app.appComponent = TheaterActionsTestComponent(app.newsKitComponent, null)
        // a theater activity (the router the cell's context stands for); its screen is shown in the test's window
        val theater = Robolectric.buildActivity(ListenLiveActivity::class.java).get().apply { setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }
        val video = """{"type":"WDVideoCell","id":"v1","meta":{"title":{"text":"Goal of the week"},"rowNumber":2,"videoPageSection":"sport","videoId":"vid-9"}}"""
        val holder = showScreen(frames = video, host = theater)

        holder("v1").itemView.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(PlayerBrightcoveActivity::class.java.name, opened.component!!.className)
        assertEquals(BrightCoveVideo("Goal of the week", "2", "sport", "vid-9", ""), opened.getSerializableExtra("video"))
    }

    @Test
    fun dismissOpensListenLiveThroughTheTheaterRouterAndClosesThePage() {
        controller.setup()
        // the theater app's frames route through its own router
        app.newsKitComponent.dynamicProvider().nkRouterProvider = Provider { WirelessAppRouter() }
        val holder = showScreen("dismiss")

        holder("dismiss").itemView.performClick()
        val live = shadowOf(app).nextStartedActivity
        assertEquals(ListenLiveActivity::class.java.name, live.component!!.className)
        assertEquals("listen-live", live.getStringExtra(TheaterActivity.THEATER_ID))
        assertTrue(activity.isFinishing)
    }

    /** The app's analytics, on the Tealium stand-in. */
    private fun tracking(): AnalyticsTrackingUseCase {
        val data = WirelessDigitalDataModule()
        val prefs = SharedPreferencesModule().provideSharePreferences(app)
        val userPrefs = UserPreferencesRepositoryImpl(prefs)
        val crashlytics = CrashlyticsTrackingUseCase(data.provideCrashlyticsRepositoryImpl(object : CrashlyticsProvider {
            override fun log(message: String) = Unit
            override fun track(key: String, info: String) = Unit
            override fun recordException(throwable: Throwable) = Unit
        }))
        return AnalyticsTrackingUseCase(
            data.provideAnalyticsRepository(Tealium.createInstance("test", Tealium.Config.create(app, "account", "zensario-app", "dev")), Gson(), AnalyticsEventsLocalLogger()),
            UserUseCase(data.provideUserProfileRepository(prefs, Gson(), userPrefs), Dispatchers.IO),
            GoogleAdvertisementIdUseCase(Dispatchers.IO, app, crashlytics), GetEmailVerificationStatusUseCase(userPrefs),
            AndroidAutoConnectionUseCase(app, data.provideCarConnection(app), BuildVersionCheckerImpl()),
            app, ConsentInfoProviderImpl(app), Dispatchers.IO,
        )
    }

    @Test
    fun analyticsTrackingHandsItsEventWithTheTitleToTheTracker() {
        controller.setup()
        app.appComponent = TheaterActionsTestComponent(app.newsKitComponent, tracking())
        val analytics = ""","title":"Sport","analytics":{"enabled":true,"type":"action","trigger":"tap","trackingInfo":{"event_navigation_name":"open {PLACEHOLDER_NAME}"}}"""
        val holder = showScreen("analyticsTracking", actionFields = analytics)

        holder("analyticsTracking").itemView.performClick()
        idleMainUntil("the tracked event", 30_000) { ShadowLog.getLogsForTag("Tealium").isNotEmpty() }
        val event = ShadowLog.getLogsForTag("Tealium").single().msg
        assertTrue(event, event.startsWith("event null {") && event.contains("event_navigation_name=open Sport"))
    }

    /** The app's own actions (com.zensario.tsliveen.actions), run on a tapped frame's holder as ScreenKit runs them. */
    private fun runAppAction(type: Class<out Action>, json: String, holder: FrameViewHolder<*> = object : FrameViewHolder<Frame<*>>(View(activity)) {}) {
        Gson().fromJson(json, type).execute(holder)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAppsSignOutActionAsksWithTheAppMetadatasTexts() {
        controller.setup()
        val served = App<AppMetaDataDto>().apply {
            metadata = Gson().fromJson("""{"featureFlags":{},"versionInfo":{},"urlDecorationParameters":{},"availableRadioStations":[],"availableScheduleRadioStations":[],
                "signOutAlert":{"title":"Sign out?","message":"You will stop hearing your stations.","cancelActionTitle":"Stay","signOutButtonTitle":"Sign out"}}""",
                AppMetaDataDto::class.java)
        }
        val apps = object : AppRepository {
            override suspend fun obtain(id: String, params: Map<String, String>?, domain: String?, source: RepositorySource) = served
            override suspend fun obtainList(ids: List<String>, params: Map<String, String>?, domain: String?) = listOf(served)
            override suspend fun obtainForceFetch(id: String, params: Map<String, String>?, domain: String?) = served
        }
        app.appComponent = TheaterActionsTestComponent(app.newsKitComponent, null).apply {
            this.metadata = GetAppMetaDataUseCase(AppMetadataRepositoryImpl(NewsKitTestApp().config("http://127.0.0.1:9"),
                AppMetadataRemoteDataSource(apps), AppMetaDataToDomainMapper(), Dispatchers.IO), Dispatchers.IO)
        }

        runAppAction(SignOutAction::class.java, """{"type":"signOutAction","identifier":"signOut"}""")
        idleMainUntil("the sign-out alert", 30_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog()
        val texts = listOf(R.id.labelPopupTitle, R.id.labelPopupText, R.id.buttonPopup01, R.id.buttonPopup02).map { alert.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Sign out?", "You will stop hearing your stations.", "Stay", "Sign out"), texts)
    }

    @Test
    fun theAppsNavigationActionOpensTheTheaterItsIdsName() {
        controller.setup()
        app.appComponent = TheaterActionsTestComponent(app.newsKitComponent, null)
        app.newsKitComponent.dynamicProvider().nkRouterProvider = Provider { WirelessAppRouter() }
        val holder = showScreen("closePage")

        runAppAction(WDNavigationAction::class.java, """{"type":"navigation","identifier":"nav","theaterID":"schedule","screenID":"today"}""", holder("closePage"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SchedulesActivity::class.java.name, opened.component!!.className)
        assertEquals("schedule", opened.getStringExtra(TheaterActivity.THEATER_ID))
    }

    @Test
    fun theAppsAnalyticsTrackingTracksAPageThroughTheAppsAnalytics() {
        controller.setup()
        app.appComponent = TheaterActionsTestComponent(app.newsKitComponent, tracking())

        runAppAction(AppAnalyticsTrackingAction::class.java, """{"type":"analyticsTracking","analytics":{"enabled":true,"type":"page","trackingInfo":{"page_name":"sport"}}}""")
        idleMainUntil("the tracked page", 30_000) { ShadowLog.getLogsForTag("Tealium").isNotEmpty() }
        val page = ShadowLog.getLogsForTag("Tealium").single().msg
        assertTrue(page, page.startsWith("view ") && page.contains("page_name=sport"))
    }

    @Test
    fun theLoaderEndingAPageFetchesTheNextPageFromTheContentApi() {
        val data = tmp.newFolder("api")
        File(data, "apps").mkdirs(); File(data, "theaters").mkdirs()
        File(data, "apps/app1.json").writeText("""{"id":"app1","theaters":[{"id":"t1","type":"collection"}]}""")
        val body = { id: String -> """{"type":"body","id":"$id","body":{"text":"$id"}}""" }
        File(data, "theaters/t1.json").writeText("""{"id":"t1","type":"collection","styles":{},"layouts":{},"screens":[
            {"id":"s1","frames":[${body("first")},{"type":"WDPaginationLoader","id":"more","cursor":"p2"}]},{"id":"p2","frames":[${body("second")}]}]}""")
        ContentApiServer(data).use { server ->
            val newsKit = app.initializeNewsKitApp(NewsKitTestApp().config(server.baseUrl, paging = true))
            app.appComponent = TheaterActionsTestComponent(newsKit, null)
            val intent = newsKit.dynamicProvider().providesIntentHelper().createScreenIntent("collection", listOf("s1"), emptyMap(), "s1", "t1", null, null)
                .setClass(app, WDCollectionTestActivity::class.java)
            val theater = Robolectric.buildActivity(WDCollectionTestActivity::class.java, intent)
                .apply { get().setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
            idleMainUntil("the theater's page", 30_000) { theater.findViewById<ViewPager>(theater.screenPagerId)?.getChildAt(0) != null }
            val page = theater.findViewById<ViewPager>(theater.screenPagerId)!!.getChildAt(0) as WDCollectionScreenView

            val ids = { page.container?.let { list -> (0 until list.childCount).mapNotNull { (list.getChildViewHolder(list.getChildAt(it)) as? FrameViewHolder<*>)?.frame?.id } }.orEmpty() }
            idleMainUntil("the next page", 30_000) { "second" in ids() }
            assertEquals(listOf("first", "more", "second"), ids())
        }
    }
}

/** A collection theater as the theater app's base activity makes it: its pages are the WD frames' collection screens. */
class WDCollectionTestActivity : CollectionTheaterActivity() {
    override fun createAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*> =
        WDCollectionTheaterAdapter(this, theaterId!!, screenIds!!, app, startWithNetwork, sourceInitiation, this, this)
}
