package com.news.screens

import android.app.Application
import com.news.screens.di.app.NetworkModule
import com.news.screens.di.app.SettingsModule
import com.news.screens.settings.CustomHttpSettings.Header
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Developer settings: stored custom headers go out with every request, beside the request's own headers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomHttpHeadersTest {

    @Test
    fun enabledHeadersAreAddedToTheRequestsOwnHeadersAndKept() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("newskit", 0)
        SettingsModule().providesCustomHttpSettings(prefs).headers = mapOf(
            "a" to Header("X-Debug", "1", true),
            "b" to Header("X-Off", "2", false)
        )
        // A fresh settings object reads what the settings screen stored.
        val interceptor = NetworkModule().provideCustomHttpSettingsInterceptor(SettingsModule().providesCustomHttpSettings(prefs))
        var sent: Request? = null
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()

        client.newCall(Request.Builder().url("http://127.0.0.1/apps/app1").header("If-None-Match", "\"e1\"").build()).execute().close()

        assertEquals("1", sent!!.header("X-Debug"))
        assertEquals("\"e1\"", sent!!.header("If-None-Match"))
        assertNull(sent!!.header("X-Off"))
    }
}
