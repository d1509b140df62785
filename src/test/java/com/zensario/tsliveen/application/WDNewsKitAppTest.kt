package com.zensario.tsliveen.application

import com.google.gson.Gson
import com.news.screens.models.base.App
import com.news.screens.repository.RepositorySource
import com.news.screens.repository.repositories.AppRepository
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.NewsKitTestApp
import com.sylavel.newskit.data.screens.newskit.app.NewskitApp
import com.zensario.tsliveen.application.metadata.helper.AppMetadataHelper
import com.zensario.tsliveen.di.modules.WDAppParser
import com.zensario.tsliveen.utils.WDNewsKitAppProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The theater app model: the app JSON parses into WDNewsKitApp and its metadata gives the profile URLs. */
class WDNewsKitAppTest {

    private val json = """
        {"id": "app1", "metadata": {"homeTheater": "listen-live",
          "availableRadioStations": [], "availableScheduleRadioStations": [],
          "profileAuthentication": {"profilePageURL": "https://profile.test/page",
            "emailVerificationPageURL": "https://profile.test/verify"}}}
    """.trimIndent()

    private fun repositoryOf(app: App<*>) = object : AppRepository {
        override suspend fun obtain(id: String, params: Map<String, String>?, domain: String?, source: RepositorySource) =
            app.takeIf { it.id == id }
        override suspend fun obtainList(ids: List<String>, params: Map<String, String>?, domain: String?) = ids.mapNotNull { obtain(it, params, domain) }
        override suspend fun obtainForceFetch(id: String, params: Map<String, String>?, domain: String?) = obtain(id, params, domain)!!
    }

    private val config: NKAppConfig = NewsKitTestApp().config("http://127.0.0.1:9")

    @Test
    fun profileUrlsComeFromTheParsedAppMetadata() {
        val app = WDAppParser(Gson()).parse(json.byteInputStream())
        WDNewsKitApp_Verifier.verify(app, emptyMap<Class<*>, Nothing>())
        assertEquals("listen-live", app.metadata?.homeTheater)

        val urls = AppMetadataHelper(WDNewsKitAppProvider(repositoryOf(app), config)).getProfileUrls().blockingGet()

        assertEquals("https://profile.test/page", urls?.profilePageURL)
        assertEquals("https://profile.test/verify", urls?.emailVerificationPageURL)
    }

    @Test
    fun anAppWithoutProfileAuthenticationGivesNoProfileUrls() {
        val app = WDAppParser(Gson()).parse("""{"id": "app1", "metadata": {"homeTheater": "listen-live", "availableRadioStations": [], "availableScheduleRadioStations": []}}""".byteInputStream())

        assertNull(AppMetadataHelper(WDNewsKitAppProvider(repositoryOf(app), config)).getProfileUrls().blockingGet())
    }

    @Test
    fun anAppOfAnotherModelIsAnError() {
        val other = NewskitApp("app1", null)
        val result = WDNewsKitAppProvider(repositoryOf(other), config).getWDNewsKitApp().test().await()
        result.assertError(ClassCastException::class.java)
    }
}
