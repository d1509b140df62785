package com.wd.mobile.core.data.recentlyplayed

import android.app.Application
import com.news.screens.stubserver.ContentApiServer
import com.sylavel.newskit.NewsKitTestApp
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.recentlyplayed.data.repository.rest.RecentlyPlayedRestRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recently played songs of one screen come from the app's theater on the content API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentlyPlayedRestRepositoryTest {
    @Test
    fun theSongsOfTheAskedScreenAreLoaded() = runBlocking {
        val data = File.createTempFile("content", "").apply { delete(); File(this, "theaters").mkdirs() }
        File(data, "theaters/recently.json").writeText(
            """{"id":"recently","screens":[
              {"id":"talk","refreshDateTime":"2026-12-16T06:10:00Z","frames":[{"title":{"text":"Talk"},"artist":{"text":"Host"},"song":{"text":"Phone-in"}}]},
              {"id":"music","refreshDateTime":"2026-12-16T06:08:00Z","frames":[{"artist":{"text":"Northern Lights"},"song":{"text":"Glow"}}]}]}"""
        )
        ContentApiServer(data).use { server ->
            val appConfig = NewsKitTestApp().config(server.baseUrl)
            val service = WirelessDigitalDataModule().provideRecentlyPlayedMetadataRepository(appConfig, OkHttpClient.Builder())
            val screens = RecentlyPlayedRestRepository(appConfig, service).loadRecentlyPlayedMetadata("recently", "music").screens
            assertEquals(listOf("2026-12-16T06:08:00Z"), screens.map { it.refreshDateTimeString })
            assertEquals("Glow", screens.single().frames.single().song?.text)
        }
        data.deleteRecursively()
        Unit
    }
}
