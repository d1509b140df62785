package com.wd.mobile.core.data.datamanagement

import android.app.Application
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.datamanagement.entity.DataManagementEntity
import com.wd.mobile.core.domain.datamanagement.usecase.DataManagementSaveUseCase
import com.wd.mobile.core.domain.datamanagement.usecase.FetchUserInformationUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.GetNielsenSegmentsUseCase
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Nielsen (eXelate) data management: the user's age and consent go out as the load request; segments come back and are kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NielsenDataManagementTest {
    private val requests = mutableListOf<Request>()

    /** The eXelate hosts are not reached: each request is recorded and answered with one user's segments. */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        requests += chain.request()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"service":"exelate","user":{"uid":"u-1","segments":"17,42"}}""".toResponseBody("application/json".toMediaType())).build()
    }.build()
    private val module = WirelessDigitalDataModule()
    private val service = module.provideNielsenInjectionService(
        Retrofit.Builder().baseUrl("https://loadr.exelator.com/").client(client).addConverterFactory(GsonConverterFactory.create()).build()
    )
    private val calendar = Calendar.getInstance().apply { set(Calendar.YEAR, 2026) }
    private val repository = module.provideNielsenRepository(calendar, service)
    private val preferences = UserPreferencesRepositoryImpl(SharedPreferencesModule().provideSharePreferences(RuntimeEnvironment.getApplication()))

    @Test
    fun theUsersAgeAndConsentAreSentAndAnEmptyFieldIsRefusedBeforeAnyRequest() = runBlocking {
        DataManagementSaveUseCase(repository).buildUseCase(DataManagementEntity("aaid-1", "CONSENT", "1990", "m", "grp"))
        val url = requests.single().url
        assertEquals("loadeu.exelator.com", url.host)
        assertEquals("36", url.queryParameter("age"))
        assertEquals("CONSENT", url.queryParameter("gdpr_consent"))
        assertEquals("1366", url.queryParameter("p"))

        val refused = runCatching { repository.injectData(DataManagementEntity("aaid-1", "CONSENT", "1990", "", "grp")) }
        assertEquals("Empty Gender", refused.exceptionOrNull()?.message)
        assertEquals(1, requests.size)
    }

    @Test
    fun fetchedSegmentsAreKeptForLaterRequests() = runBlocking {
        val information = FetchUserInformationUseCase(repository, preferences)
            .buildUseCase(FetchUserInformationUseCase.Params.MultipleParams(hashMapOf("groupCode" to "grp", "deviceId" to "aaid-1")))
        assertEquals("u-1", information.user.uid)
        assertEquals("AAID", requests.single().url.queryParameter("idtype"))
        assertNull(requests.single().url.queryParameter("age"))
        assertEquals("17,42", GetNielsenSegmentsUseCase(preferences, Dispatchers.IO).obtain())
    }
}
