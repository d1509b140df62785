package com.wd.mobile.core.data.user

import android.app.Application
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.user.mapper.EmailVerificationMapper
import com.wd.mobile.core.data.user.mapper.UserProfileMapper
import com.wd.mobile.core.domain.accountdeletion.DeleteUserProfileUseCase
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls
import com.wd.mobile.core.domain.user.model.EmailVerification
import com.wd.mobile.stub.api.WdApiServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** Profile fetch, e-mail verification and account deletion through the data module's repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileAccountTest {
    private val server = WdApiServer().start()
    private val urls = AuthenticationUrls("zensario", "staging")

    /** The profile host of the staging urls points at the stand-in. */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(server.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }.build()

    private val module = WirelessDigitalDataModule()
    private val repository = module.provideProfileRepository(
        module.provideProfileService(client), UserProfileMapper(), EmailVerificationMapper(), urls, Dispatchers.IO,
    )

    @After
    fun tearDown() = server.stop()

    @Test
    fun profileVerificationAndDeletion() = runBlocking {
        val profile = repository.getFromServer(urls.getUserProfileUrl(CPN), COOKIE)
        assertEquals(CPN, profile.cpn)
        assertEquals("listener@radio.example", profile.email)

        val verification = repository.sentEmailVerification(urls.getUserVerifyProfileUrl(CPN), COOKIE, "listener@radio.example")
        assertTrue(verification is EmailVerification.Pending)

        val deletion = DeleteUserProfileUseCase(repository, Dispatchers.IO).buildUseCase(CPN, "app-id", COOKIE)
        assertTrue(deletion.isSuccessful)
        try {
            repository.getFromServer(urls.getUserProfileUrl(CPN), COOKIE)
            fail("a deleted profile is gone")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }

    @Test
    fun aWrongSessionCookieIsRefused() = runBlocking {
        val deletion = DeleteUserProfileUseCase(repository, Dispatchers.IO).buildUseCase(CPN, "app-id", "session=other")
        assertEquals(401, deletion.code())
    }

    private companion object {
        const val CPN = "CPN123"
        const val COOKIE = "session=CPN123"
    }
}
