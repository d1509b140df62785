package com.zensario.tsliveen.alexa

import android.app.Application
import android.content.Context
import com.auth0.android.result.Credentials
import com.wd.mobile.core.data.model.AccountLinkingStatus
import com.wd.mobile.core.data.model.AppUrlsDto
import com.wd.mobile.core.domain.alexa.service.AlexaService
import com.wd.mobile.core.domain.user.model.UserProfile
import com.wd.mobile.core.domain.user.repository.UserProfileRepository
import com.zensario.login.data.CredentialsRepository
import com.zensario.login.data.models.AuthConfig
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import login.providers.LoginModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Alexa linking URL and status, asked with the signed-in user's id token for the app group. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlexaRepositoryImplTest {

    @Test
    fun linkUrlAndStatusUseTheIdTokenAndNeedAProfile() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val module = LoginModule()
        val auth0 = module.auth0(
            AuthConfig("app.example", "127.0.0.1", "com.zensario.tsliveen", "client", "ilc", "app")
        )
        val credentials = CredentialsRepository(
            module.provideSecureAuthenticationStorage(app, auth0, Dispatchers.Unconfined),
            module.provideAuthenticationStorage(
                app.getSharedPreferences("encrypted", Context.MODE_PRIVATE), auth0, Dispatchers.Unconfined
            ),
            app.getSharedPreferences("newskit", Context.MODE_PRIVATE),
            Dispatchers.Unconfined
        )
        credentials.save(Credentials("id-token", "access", "Bearer", "refresh", Date(System.currentTimeMillis() + 3_600_000), "openid"))

        val calls = mutableListOf<Pair<String, String>>()
        val service = object : AlexaService {
            override suspend fun getAlexaAppToAppUrl(token: String, app: String) =
                AppUrlsDto("alexa://link", "https://lwa.example").also { calls += token to app }

            override suspend fun getLinkingStatus(token: String, app: String) =
                AccountLinkingStatus("LINKED").also { calls += token to app }
        }
        var profile: UserProfile? = null
        val profiles = object : UserProfileRepository {
            override fun saveUserProfile(userProfile: UserProfile) { profile = userProfile }
            override fun getUserProfile() = profile
            override fun delete() { profile = null }
            override fun getTestPref() = ""
            override fun setTestPref() = Unit
        }
        val repository = AlexaRepositoryImpl(service, profiles, credentials)

        assertTrue(repository.getAlexaAppUrl().isFailure)

        profiles.saveUserProfile(UserProfile("cpn-1", null, null, null, null, "me@example.org", null, null, null, null, null, false))
        assertEquals("alexa://link", repository.getAlexaAppUrl().getOrThrow().alexaUrl)
        assertEquals("LINKED", repository.getLinkingStatus().getOrThrow().linkStatus)
        assertEquals(listOf("Bearer id-token" to "zensario_app", "Bearer id-token" to "zensario_app"), calls)
    }
}
