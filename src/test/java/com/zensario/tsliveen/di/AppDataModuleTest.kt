package com.zensario.tsliveen.di

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.modules.AppDataModule
import com.wd.mobile.stub.api.WdApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The REST layer: the app's OkHttp client sends the api_v1_token header that the API checks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val servers = mutableListOf<WdApiServer>()

    @After
    fun tearDown() = servers.forEach { it.stop() }

    /** The app's settings, with api_base_url pointing at a stand-in server that expects [token]. */
    private fun appPointedAt(token: String): Context {
        val server = WdApiServer(token = token).start().also { servers += it }
        @Suppress("DEPRECATION")
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int): String =
                if (id == R.string.api_base_url) server.baseUrl else app.resources.getString(id)
        }
        return object : ContextWrapper(app) {
            override fun getResources() = resources
        }
    }

    private fun configService(context: Context) = AppDataModule().run {
        provideConfigService(provideOkHttpClient(context), context)
    }

    @Test
    fun configIsFetchedWithTheAppTokenAndRefusedWithoutIt() = runBlocking {
        val brands = configService(appPointedAt(app.getString(R.string.api_v1_token))).getConfig()
        assertEquals("zensario", brands.first().name)

        val refused = assertThrows(HttpException::class.java) {
            runBlocking { configService(appPointedAt("another-token")).getConfig() }
        }
        assertEquals(401, refused.code())
    }
}
