package com.news.screens.repository

import android.app.Application
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.news.screens.SKAppConfig
import com.news.screens.screenKitGson
import com.news.screens.di.app.NetworkModule
import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.Theater
import com.news.screens.models.base.VendorExtensions
import com.news.screens.repository.cache.LRUMemoryCache
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.parse.AppCoreParser
import com.news.screens.repository.persistence.DiskCacheImpl
import com.news.screens.repository.persistence.DiskLruStorageProvider
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.repository.persistence.StatFsProvider
import com.news.screens.repository.persistence.domain.DomainKeyProviderImpl
import com.news.screens.repository.repositories.AppRepositoryImpl
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.news.screens.stubserver.ContentApiServer
import com.news.screens.util.TypeRegistry
import com.news.screens.util.color.ColorParser
import com.news.screens.util.time.TimeProviderImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The app JSON repository against the content API stand-in: parsing with verifiers, ETag, caches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRepositoryContentApiTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private class Config : SKAppConfig.Builder<Config>()

    private fun repository(server: ContentApiServer): AppRepositoryImpl {
        val endpoint = { type: EndpointType, path: String -> EndpointConfig(type, server.baseUrl + path) }
        val appConfig = Config()
            .applicationId("app1")
            .appEndpoint(endpoint(EndpointType.APP, "/apps/%s"))
            .theaterEndpoint(endpoint(EndpointType.THEATER, "/apps/{app}/theaters/{theater}"))
            .searchEndpoint(endpoint(EndpointType.SEARCH, "/search/%s"))
            .manifestEndpoint(endpoint(EndpointType.MANIFEST, "/manifest/%s"))
            .build()
        val network = NetworkModule().let { it.provideNetwork(OkHttpClient(), it.provideRequestBuilder()) }
        val keys = DomainKeyProviderImpl()
        val storage = DiskLruStorageProvider(DiskCacheImpl(tmp.newFolder("disk"), 1_000_000), TimeProviderImpl, keys)
        val persistence = PersistenceManager(storage, tmp.newFolder("files"), StatFsProvider(), keys)
        return AppRepositoryImpl(appConfig, LRUMemoryCache(1, TimeProviderImpl), network, AppCoreParser(screenKitGson(appConfig, theaters = TypeRegistry<Theater<*, *>>().apply { register("default", Theater::class.java) })), persistence, TimeProviderImpl, "default")
    }

    private fun serve(json: String?): File = tmp.newFolder("api").also { dir ->
        File(dir, "apps").mkdirs()
        json?.let { File(dir, "apps/app1.json").writeText(it) }
    }

    @Test
    fun appIsParsedCachedAndRevalidatedWithItsEtag() = runBlocking {
        // max-age 0: every stored copy is stale at once, so fresh data always asks the server.
        ContentApiServer(serve("""{"id":"app1","theaters":[{"id":"home","type":"default","screen_ids":["s1"]}]}"""), maxAgeSeconds = 0).use { server ->
            val repository = repository(server)

            val app = repository.obtain("app1")!!
            assertEquals("app1", app.id)
            assertEquals(listOf("home"), app.theaters!!.map { it.id })

            // Local data first: answered from the caches (stale is fine), the server is not asked again.
            assertEquals("app1", repository.obtain("app1", source = RepositorySource.LocalDataFirst)!!.id)
            assertEquals(1, server.requests.get())

            // Fresh data again: the stored ETag makes the server answer 304 and the cached app is kept.
            Thread.sleep(5)
            assertEquals("app1", repository.obtain("app1")!!.id)
            assertEquals(2, server.requests.get())
            assertEquals(1, server.notModified.get())
        }
    }

    @Test
    fun appMissingItsRequiredIdIsRejectedByItsVerifier() = runBlocking {
        ContentApiServer(serve("""{"theaters":[]}""")).use { server ->
            val repository = repository(server)
            assertThrows(Exception::class.java) { runBlocking { repository.obtainForceFetch("app1") } }
            Unit
        }
    }
}
