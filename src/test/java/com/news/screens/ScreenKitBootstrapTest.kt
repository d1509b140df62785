package com.news.screens

import com.news.screens.di.HasScreenKitComponent
import com.news.screens.di.app.DaggerScreenKitComponent
import com.news.screens.di.app.ScreenKitComponent
import com.news.screens.models.base.Action
import com.news.screens.models.base.OpenWebViewAction
import com.news.screens.models.base.Theater
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.EndpointType
import com.news.screens.util.AppLaunchHelper
import com.news.screens.util.TypeRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A host application as an app built on ScreenKit writes it: it builds the ScreenKit graph in onCreate. */
open class ScreenKitTestApp : ScreenKitApplication(), HasScreenKitComponent {
    private class AppConfig : SKAppConfig.Builder<AppConfig>()

    /** Where the content API answers; tests that start the stand-in point it there before onCreate runs. */
    var baseUrl: String = "http://127.0.0.1:9"
    /** Whether theaters show their persisted screen; set before onCreate runs. */
    var persistedScreens = false

    override lateinit var screenKitComponent: ScreenKitComponent
    lateinit var config: SKAppConfig

    override fun onCreate() {
        super.onCreate()
        val endpoint = { type: EndpointType, path: String -> EndpointConfig(type, baseUrl + path) }
        val config = AppConfig()
            .applicationId("app1")
            .currentVersionCode(3)
            .showSKDeveloperSettings(true)
            .persistedScreensEnabled(persistedScreens)
            .appEndpoint(endpoint(EndpointType.APP, "/apps/%s"))
            .theaterEndpoint(endpoint(EndpointType.THEATER, "/apps/{app}/theaters/{theater}"))
            .searchEndpoint(endpoint(EndpointType.SEARCH, "/search/%s"))
            .manifestEndpoint(endpoint(EndpointType.MANIFEST, "/manifest/%s"))
            .build()
        this.config = config
        screenKitComponent = initializeScreenKitApp(config, DaggerScreenKitComponent.builder())
    }

    override fun registerTheaters(registry: TypeRegistry<Theater<*, *>>) {
        super.registerTheaters(registry)
        registry.register("default", Theater::class.java)
        registry.register("screens", ScreensTheater::class.java)
    }
}

/** Serves [appJson] as app1 (and [files] under their paths) from [dir] and starts the test app's graph against it. */
fun <T> startScreenKit(dir: java.io.File, appJson: String, files: Map<String, String> = emptyMap(),
                       block: (ScreenKitTestApp, com.news.screens.stubserver.ContentApiServer) -> T): T {
    (files + ("apps/app1.json" to appJson)).forEach { (path, text) ->
        java.io.File(dir, path).apply { parentFile!!.mkdirs() }.writeText(text)
    }
    return com.news.screens.stubserver.ContentApiServer(dir).use { server ->
        val app = RuntimeEnvironment.getApplication() as ScreenKitTestApp
        app.baseUrl = server.baseUrl
        app.onCreate()
        block(app, server)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class ScreenKitBootstrapTest {

    @Test
    fun initializeBuildsTheGraphWithTheRegistriesAndCountsTheLaunch() {
        val app = RuntimeEnvironment.getApplication() as ScreenKitTestApp
        val component = app.screenKitComponent

        // The Gson of the graph knows the registered actions.
        val action = component.gson().fromJson(
            """{"type":"openWebview","identifier":"web","url":"https://example.org/a"}""", Action::class.java
        )
        assertEquals("https://example.org/a", (action as OpenWebViewAction).url)

        // Singletons stay single; the dynamic provider hands out the graph's own defaults.
        assertSame(component.eventBus(), component.eventBus())
        assertSame(component.dynamicProvider().providesAppRepository(), component.dynamicProvider().providesAppRepository())

        // The launch was counted and the version code stored, through the injected AppLaunchHelper.
        val prefs = app.appLaunchHelper
        assertEquals(1, prefs.getCounter())
        assertEquals(3, app.getSharedPreferences("newskit", 0).getInt(AppLaunchHelper.LAST_VERSION_CODE_KEY, 0))
    }
}
