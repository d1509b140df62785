package com.news.screens

import android.app.Application
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.news.screens.models.base.Action
import com.news.screens.models.base.Background
import com.news.screens.models.base.ChangeBackgroundAction
import com.news.screens.models.base.ColorBackground
import com.news.screens.models.base.FilterByAction
import com.news.screens.models.base.OpenWebViewAction
import com.news.screens.models.styles.Height
import com.news.screens.models.styles.Margin
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.EndpointType
import com.news.screens.util.TypeRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SDK bootstrap's type registries turn JSON actions and backgrounds into their classes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenKitRegistriesTest {

    private class Config : SKAppConfig.Builder<Config>()

    private val gson by lazy {
        val app = object : ScreenKitApplication() {}
        val endpoint = EndpointConfig(EndpointType.APP, "http://127.0.0.1/%s")
        val appConfig = Config().appEndpoint(endpoint).theaterEndpoint(endpoint).searchEndpoint(endpoint).manifestEndpoint(endpoint).build()
        screenKitGson(
            appConfig,
            actions = TypeRegistry<Action>().also(app::registerActions),
            backgrounds = TypeRegistry<Background>().also(app::registerBackgrounds)
        )
    }

    private fun actions(json: String): List<Action> = gson.fromJson(json, object : TypeToken<List<Action>>() {}.type)

    @Test
    fun actionsAndBackgroundsParseByTheirTypeKey() {
        val parsed = actions(
            """[{"type":"openWebview","identifier":"web","url":"https://example.org/a"},
                {"type":"changeBackground","identifier":"bg","background":{"type":"color","backgroundColorID":"night"}},
                {"type":"filterBy","identifier":"f","filter":{"key":"topic","value":"sport"}}]"""
        )
        val web = parsed[0] as OpenWebViewAction
        assertEquals("https://example.org/a", web.url)
        assertEquals("web", web.identifier)
        val background = (parsed[1] as ChangeBackgroundAction).background
        assertEquals(ColorBackground("night"), background)
        assertTrue(parsed[2] is FilterByAction)
    }

    @Test
    fun unknownTypesAndMissingRequiredMembersAreRejected() {
        assertThrows(JsonParseException::class.java) { actions("""[{"type":"teleport","identifier":"x"}]""") }
        // changeBackground without its background fails its verifier
        assertThrows(JsonParseException::class.java) { actions("""[{"type":"changeBackground","identifier":"bg"}]""") }
    }

    private class Sized {
        var height: Height? = null
        var margin: Margin? = null
        var id: String? = null
    }

    @Test
    fun aNullHeightOrMarginReadsAsNullAndTheFieldsAfterItStillParse() {
        // A JSON null height or margin made the whole object fail to parse, so its content was lost.
        val sized = gson.fromJson("""{"height":null,"margin":null,"id":"f1"}""", Sized::class.java)
        assertNull(sized.height)
        assertNull(sized.margin)
        assertEquals("f1", sized.id)
    }
}
