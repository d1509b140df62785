package com.sylavel.newskit

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.frames.ScreenOwner
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Theater
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.EndpointType
import com.news.screens.stubserver.ContentApiServer
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import android.content.Context
import android.graphics.drawable.Drawable
import com.news.screens.models.base.VendorExtensions
import com.sylavel.newskit.ads.AdLoadListener
import com.sylavel.newskit.ads.AdManager
import com.sylavel.newskit.ads.InterstitialLoadListener
import com.sylavel.newskit.ads.StubAdInfoProvider
import com.sylavel.newskit.ads.adunits.AdUnit
import com.sylavel.newskit.ads.providers.AdProvider
import com.sylavel.newskit.data.api.model.DividerFrameParams
import com.sylavel.newskit.ui.article.BaseInterstitialTrigger
import com.sylavel.newskit.data.screens.newskit.theater.ArticleTheater
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl
import com.sylavel.newskit.frame.ExpandableFrame
import com.sylavel.newskit.ui.RouterImpl
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.misc.intent.IntentHelperImpl
import com.sylavel.newskit.data.OfflineManagerImpl
import com.news.screens.repository.config.OfflineModeConfig
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.idleMainUntil
import androidx.preference.PreferenceCategory
import com.news.screens.TestTheaterHostActivity
import com.sylavel.newskit.ui.settings.NKAppSettingsFragment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A host application as a NewsKit app writes it: it builds the NewsKit graph in onCreate. */
open class NewsKitTestApp : NewsKitApplication() {
    class AppConfig : NKAppConfig.Builder<AppConfig>()

    fun config(baseUrl: String, adManager: AdManager? = null, paging: Boolean = false): NKAppConfig {
        val endpoint = { type: EndpointType, path: String -> EndpointConfig(type, baseUrl + path) }
        return AppConfig()
            .applicationId("app1")
            .currentVersionCode(3)
            .appEndpoint(endpoint(EndpointType.APP, "/apps/%s"))
            .theaterEndpoint(endpoint(EndpointType.THEATER, "/apps/{app}/theaters/{theater}"))
            .searchEndpoint(endpoint(EndpointType.SEARCH, "/search/%s"))
            .manifestEndpoint(endpoint(EndpointType.MANIFEST, "/manifest/%s"))
            .collectionEndpoint(endpoint(EndpointType.COLLECTION, "/apps/{app}/theaters/{theater}?screen_ids=%s"))
            .apply { adManager?.let { adManager(it) } }
            .pagingEnabled(paging)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        initializeNewsKitApp(config("http://127.0.0.1:9"))
    }
}

/**
 * The frame that [json] describes, made by the frame engine and bound, in [parent], to the holder that the app's
 * registry makes for its view type, as a screen's container does.
 */
@Suppress("UNCHECKED_CAST")
fun <F : Frame<*>> NewsKitApplication.bindFrame(json: String, parent: ViewGroup = FrameLayout(this)): FrameViewHolder<F> {
    val frame = DataTransforms(this).paramsToFrame(newsKitComponent.gson().fromJson(json, FrameParams::class.java)) as F
    val registry = FrameAdapter.Injected().also { newsKitComponent.inject(it) }.viewHolderFactory
    val holder = registry.makeViewHolder(LayoutInflater.from(parent.context), parent, registry.getViewType(frame.viewType)) as FrameViewHolder<F>
    parent.addView(holder.itemView)
    holder.bind(frame)
    return holder
}

@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
class NewsKitAppTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication() as NewsKitTestApp

    @Test
    fun startUpBuildsTheGraphRegistersFramesAndTheatersAndSetsUpWorkManager() {
        val component = app.newsKitComponent
        val gson = component.gson()

        // NewsKit's frames and theaters are known to the graph's Gson.
        assertTrue(gson.fromJson("""{"type":"divider","width":2}""", FrameParams::class.java) is DividerFrameParams)
        assertTrue(gson.fromJson("""{"id":"t1","type":"article"}""", Theater::class.java) is ArticleTheater)

        // The dynamic provider hands out NewsKit's router and intent helper over ScreenKit's, and keeps singletons single.
        val provider = component.dynamicProvider()
        assertTrue(provider.providesRouter() is RouterImpl)
        assertTrue(provider.providesIntentHelper() is IntentHelperImpl)
        assertSame(provider.providesBookmarkManager(), provider.providesBookmarkManager())

        // The app's injected fields came from the graph, and WorkManager builds workers through NewsKit's factory.
        assertSame(component.gson(), app.gson)
        assertTrue(app.workManagerConfiguration.workerFactory is WorkerFactoryImpl)
    }

    @Test
    fun anArticleTheaterLoadsFromTheContentApi() = runBlocking {
        val data = tmp.newFolder("api")
        File(data, "theaters").mkdirs()
        File(data, "apps").mkdirs()
        File(data, "apps/app1.json").writeText("""{"id":"app1","theaters":[{"id":"t1","type":"article","screen_ids":["s1"]}]}""")
        File(data, "theaters/t1.json").writeText("""{"id":"t1","type":"article","screenIds":["s1"]}""")
        ContentApiServer(data).use { server ->
            val provider = app.initializeNewsKitApp(app.config(server.baseUrl)).dynamicProvider()
            val repository = provider.providesTheaterRepository()
            val params = provider.providesRequestParamsBuilder()

            val theater = repository.obtain("t1", params.buildParams("t1"))
            assertTrue(theater is ArticleTheater)
            assertEquals(listOf("s1"), theater!!.screensIds)
            // An unknown theater is a 404 and no theater.
            assertNull(runCatching { repository.obtain("missing", params.buildParams("missing")) }.getOrNull())
        }
    }

    @Test
    fun theFirstActivityStartsTheOfflinePrefetchOfTheAppAndItsTheatersOnAConnectedNetwork() {
        val data = tmp.newFolder("api")
        File(data, "theaters").mkdirs()
        File(data, "apps").mkdirs()
        File(data, "apps/app1.json").writeText("""{"id":"app1","theaters":[{"id":"t1","type":"article","screen_ids":["s1"]}]}""")
        File(data, "theaters/t1.json").writeText("""{"id":"t1","type":"article","screens":[{"id":"s1","frames":[{"type":"divider","width":2}]}]}""")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // A device's clock reads well past the refresh interval since 1970; Robolectric's starts near zero.
        ShadowSystemClock.advanceBy(Duration.ofDays(1))
        ContentApiServer(data).use { server ->
            app.initializeNewsKitApp(app.config(server.baseUrl).builder.offlineModeConfig(OfflineModeConfig(true)).build())
            val sync = (app.offlineManager as OfflineManagerImpl).preferences
            assertEquals(0L, sync.obtainSyncTime())

            // The app opens its first screen: the app and each of its theaters are fetched ahead, then the sync time is kept.
            Robolectric.buildActivity(Activity::class.java).setup()
            idleMainUntil("the prefetch") { sync.obtainSyncTime() > 0L }
            assertTrue(server.requests.get() >= 2)
        }
    }

    @Test
    fun anArticleFrameWithoutAnArticleIdOwnsNoScreens() {
        // A screen holding such a frame crashed while loading.
        val params = app.newsKitComponent.gson().fromJson("""{"type":"article"}""", FrameParams::class.java)
        assertEquals(emptySet<String>(), (params as ScreenOwner).screenIds)
    }

    @Test
    fun anExpandableFrameRendersThroughTheFrameEngineAndOpensOnTap() {
        val holder = app.bindFrame<ExpandableFrame>(
            """{"type":"expandable","expandOn":{"type":"tap"},
               "topFrame":{"type":"divider","width":3},"collapsibleFrame":{"type":"divider","width":5}}"""
        )

        val column = holder.itemView as android.view.ViewGroup
        assertEquals(2, column.childCount)
        assertEquals(View.GONE, column.getChildAt(1).visibility)
        column.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, column.getChildAt(1).visibility)
        assertTrue(holder.frame!!.isExpanded)
    }

    @Test
    fun bookmarksAreStoredAndRemoved() {
        val bookmarks = app.newsKitComponent.dynamicProvider().providesBookmarkManager()
        bookmarks.add(StoredArticleMetadata("a1").apply { title = "First" })

        assertTrue(bookmarks.isStored("a1"))
        assertEquals(listOf("a1"), bookmarks.localDataIds())
        bookmarks.delete("a1")
        assertFalse(bookmarks.isStored("a1"))
    }

    @Test
    fun clearingUserDataInTheSettingsAlsoClearsTheBookmarksAndTheRecentlyViewedArticles() {
        app.initializeNewsKitApp(app.config("http://127.0.0.1:9").builder.showSKDeveloperSettings(true).build())
        val provider = app.newsKitComponent.dynamicProvider()
        provider.providesBookmarkManager().add(StoredArticleMetadata("a1"))
        provider.providesRecentlyViewedManager().add(StoredArticleMetadata("a2"))

        val host = Robolectric.buildActivity(TestTheaterHostActivity::class.java).setup().get()
        val settings = NKAppSettingsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        (settings.preferenceScreen.getPreference(0) as PreferenceCategory).getPreference(1).performClick()

        assertFalse(provider.providesBookmarkManager().isStored("a1"))
        assertEquals(emptyList<StoredArticleMetadata>(), provider.providesRecentlyViewedManager().getItems())
    }

    @Test
    fun theAppRatingPromptShowsOnceAfterEnoughLaunches() {
        val rating = app.newsKitComponent.dynamicProvider().providesAppRating()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        repeat(rating.launchesBeforePrompt - 1) { rating.checkForShowingAppRating(activity) }
        assertNull(ShadowDialog.getLatestDialog())
        rating.checkForShowingAppRating(activity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)

        dialog.dismiss()
        rating.checkForShowingAppRating(activity)
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun anInterstitialIsShownOnceEveryFrequencySwipesAfterItWasPrepared() {
        val shown = mutableListOf<Activity>()
        val provider = object : AdProvider<AdUnit>(AdUnit::class.java) {
            override fun loadAd(context: Context, adUnit: AdUnit, listener: AdLoadListener?): View? = null
            override fun cleanupAd(adForCleanup: View) = Unit
            override fun getPlaceholderResource(context: Context, adSize: String): Drawable? = null
            override fun prepareInterstitialAd(context: Context, adUnit: AdUnit, listener: InterstitialLoadListener?) {
                listener?.onLoaded(InterstitialLoadListener.Interstitial { shown.add(it) })
            }
        }
        val config = app.config("http://127.0.0.1:9", AdManager(StubAdInfoProvider, mapOf("house" to provider)))
        val trigger = object : BaseInterstitialTrigger(app, config) {
            override fun interstitialAdUnit(vendorExtensions: VendorExtensions?) = AdUnit().apply { name = "house" }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loaded = false

        assertFalse(trigger.shouldShowInterstitialAd(activity, trigger.interstitialFrequency, null))
        trigger.prepareInterstitialAd(activity, null, object : AdLoadListener {
            override fun onSuccess() { loaded = true }
            override fun onError() = Unit
        })
        assertTrue(loaded)
        assertFalse(trigger.shouldShowInterstitialAd(activity, trigger.interstitialFrequency - 1, null))
        assertTrue(trigger.shouldShowInterstitialAd(activity, trigger.interstitialFrequency, null))

        trigger.showInterstitialAd(activity)
        assertEquals(listOf(activity), shown)
        // Shown once: the next one needs another prepare.
        assertFalse(trigger.shouldShowInterstitialAd(activity, 2 * trigger.interstitialFrequency, null))
    }
}
