package com.news.screens

import com.news.screens.di.app.NetworkModule
import com.news.screens.repository.network.twitter.TwitterNetworkImpl
import com.news.screens.repository.network.twitter.TwitterParams
import com.news.screens.stubserver.ContentApiServer
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Tweet embed: the oEmbed request for a tweet id is answered by the stand-in and parsed into its HTML. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class TweetEmbedTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tweetIdIsFetchedAsOembedHtmlAndAnUnknownStatusFails() = runBlocking {
        ContentApiServer(tmp.newFolder("api")).use { server ->
            // The oEmbed host is fixed in the code; the client sends its requests to the stand-in on this machine.
            val local = server.baseUrl.toHttpUrl()
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme("http").host(local.host).port(local.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }.build()
            val parser = (RuntimeEnvironment.getApplication() as ScreenKitTestApp).screenKitComponent.dynamicProvider().providesTwitterParser()
            val network = NetworkModule().let { it.provideNetwork(client, it.provideRequestBuilder()) }
            val twitter = TwitterNetworkImpl(network, parser)

            val response = twitter.getTwitterResponse(TwitterParams().apply { tweetId = "12345"; isDarkOn = true })
            assertEquals("https://twitter.com/Interior/status/12345", response.url)
            assertTrue(response.html.contains("data-theme=\"dark\""))

            assertThrows(Exception::class.java) {
                runBlocking { twitter.getTwitterResponse(TwitterParams().apply { tweetId = "abc" }) }
            }
            Unit
        }
    }
}
