package com.sylavel.newskit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.screens.stubserver.ContentApiServer
import com.sylavel.newskit.ads.AdLoadListener
import com.sylavel.newskit.ads.InterstitialLoadListener
import com.sylavel.newskit.ads.StubAdInfoProvider
import com.sylavel.newskit.ads.adunits.AdUnit
import com.sylavel.newskit.ads.providers.AdProvider
import com.sylavel.newskit.extensions.NewskitAdExtension
import com.sylavel.newskit.extensions.NewskitExtension
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.idleMainUntil
import java.io.File

/** Two ad networks plugged in through an ad extension, each with its unit type: "network" has no fill, "house" shows its ad. */
object TestAdExtension : NewskitAdExtension {
    val asked = mutableListOf<String>()

    class NetworkUnit : AdUnit()
    class HouseUnit : AdUnit()

    @Suppress("UNCHECKED_CAST")
    class Provider(unitType: Class<out AdUnit>) : AdProvider<AdUnit>(unitType as Class<AdUnit>) {
        override fun loadAd(context: Context, adUnit: AdUnit, listener: AdLoadListener?): View? {
            asked += "${adUnit.name} ${adUnit.size}"
            if (adUnit !is HouseUnit) return null
            return TextView(context).apply { text = "House ad"; post { listener?.onSuccess() } }
        }
        override fun cleanupAd(adForCleanup: View) = Unit
        override fun prepareInterstitialAd(context: Context, adUnit: AdUnit, listener: InterstitialLoadListener?) = Unit
        override fun getPlaceholderResource(context: Context, adSize: String) = null
    }

    override fun registerAdProviders(builder: NKAppConfig.Builder<*>) {
        builder.adManager(StubAdInfoProvider, mapOf("network" to Provider(NetworkUnit::class.java), "house" to Provider(HouseUnit::class.java)))
    }
}

class AdExtensionTestApp : NewsKitTestApp() {
    override fun extensions(): List<NewskitExtension> = listOf(TestAdExtension)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AdExtensionTestApp::class)
class AdFrameTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun anAdFrameAsksItsUnitsProvidersInTurnAndShowsTheFirstAdThatLoads() {
        val data = tmp.newFolder("api")
        File(data, "apps").mkdirs(); File(data, "theaters").mkdirs()
        File(data, "apps/app1.json").writeText("""{"id":"app1","theaters":[{"id":"t1","type":"article","screen_ids":["s1"]}]}""")
        File(data, "theaters/t1.json").writeText(
            """{"id":"t1","type":"article","screens":[{"id":"s1","frames":[{"type":"ad","providers":[
                 {"name":"network","size":"300x250"},{"name":"house","size":"320x50"}]}]}]}"""
        )
        ContentApiServer(data).use { server ->
            val app = RuntimeEnvironment.getApplication() as NewsKitTestApp
            val intent = app.initializeNewsKitApp(app.config(server.baseUrl)).dynamicProvider().providesIntentHelper()
                .createScreenIntent("article", listOf("s1"), emptyMap(), "s1", "t1", null, null)
            val activity = Robolectric.buildActivity(ArticleTheaterActivity::class.java, intent).setup().get()

            val container = { activity.findViewById<ViewGroup>(R.id.ad_frame_root) }
            idleMainUntil("the house ad") { container()?.childCount == 1 }
            assertEquals(listOf("network 300x250", "house 320x50"), TestAdExtension.asked)
            assertEquals("House ad", (container().getChildAt(0) as TextView).text.toString())
            assertEquals(View.VISIBLE, container().visibility)
        }
    }
}
