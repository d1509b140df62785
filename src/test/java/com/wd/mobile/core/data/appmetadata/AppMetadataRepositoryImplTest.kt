package com.wd.mobile.core.data.appmetadata

import android.app.Application
import com.google.gson.Gson
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.repository.RepositorySource
import com.news.screens.repository.repositories.AppRepository
import com.sylavel.newskit.NewsKitTestApp
import com.wd.mobile.core.data.appmetadata.mappers.AppMetaDataToDomainMapper
import com.wd.mobile.core.data.appmetadata.models.AppMetaDataDto
import com.wd.mobile.core.data.appmetadata.models.NoMetaDataException
import com.wd.mobile.core.data.theatermetadata.model.TheaterMetaDataDto
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.appmetadata.entity.UrlDecorationParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The theater version's metadata repository: the app JSON's WD metadata becomes the app metadata entity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppMetadataRepositoryImplTest {
    private val gson = Gson()

    private fun theater(id: String, frameIds: String) = Theater<Screen<*>, TheaterMetaDataDto>().apply {
        this.id = id
        metadata = gson.fromJson("""{"frameIds":$frameIds}""", TheaterMetaDataDto::class.java)
    }

    /** The app as the content API serves it to the theater version (its metadata typed as WD's). */
    private var served: App<*> = App<AppMetaDataDto>().apply {
        id = "app1"
        metadata = gson.fromJson(
            """{"homeTheater":"home","featureFlags":{"adsProvider":{"android":true},"branchEnabled":{"android":false}},
               "versionInfo":{"updateTextAndroid":"Update","updateTitleAndroid":"New","androidMinVersionCode":"42","androidGoogleStoreLink":"market://x"},
               "vendors":{"branch":{"android":"key_b"}},"consentUserCategories":{"welredor":{"android":["c1"]}},
               "urlDecorationParameters":{"obleNo":"pf","consent":"cs"},"availableRadioStations":["talk"],"availableScheduleRadioStations":[]}""",
            AppMetaDataDto::class.java,
        )
        theaters = listOf(theater("home", """["f1","f2"]"""), theater("news", "[]"))
    }

    private val appRepository = object : AppRepository {
        override suspend fun obtain(id: String, params: Map<String, String>?, domain: String?, source: RepositorySource) = served.takeIf { id == "app1" }
        override suspend fun obtainList(ids: List<String>, params: Map<String, String>?, domain: String?) = listOf(served)
        override suspend fun obtainForceFetch(id: String, params: Map<String, String>?, domain: String?) = served
    }

    private val repository = AppMetadataRepositoryImpl(
        NewsKitTestApp().config("http://127.0.0.1:9"),
        AppMetadataRemoteDataSource(appRepository), AppMetaDataToDomainMapper(), Dispatchers.Unconfined,
    )

    @Test
    fun theAppsMetadataBecomesTheEntity() = runBlocking {
        val entity = repository.getMetaData(RepositorySource.FreshData)

        assertEquals("home", entity.homeTheaterString)
        assertEquals(mapOf("home" to listOf("f1", "f2")), entity.frameIds)
        assertEquals(listOf(true, false, false), listOf(FeatureFlag.ADS_PROVIDER, FeatureFlag.BRANCH_ENABLED, FeatureFlag.NORRILOR_ENABLED).map { entity.featureFlags.getFlag(it) })
        assertEquals("42", entity.featureFlags.getMinSupportVersion())
        assertEquals("key_b", entity.branchVendorID)
        assertEquals(listOf("c1"), entity.consentUserCategories)
        assertEquals(UrlDecorationParameters("pf", "", "cs", "", ""), entity.urlDecoration)
        assertEquals(listOf("talk"), entity.availableStations)
    }

    @Test
    fun anAppWithoutWdMetadataFails() {
        served = App<Any>().apply { id = "app1" }
        assertThrows(NoMetaDataException::class.java) { runBlocking { repository.getMetaData(RepositorySource.FreshData) } }
    }
}
