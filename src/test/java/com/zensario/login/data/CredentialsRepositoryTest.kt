package com.zensario.login.data

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.auth0.android.result.Credentials
import com.wd.mobile.core.model.RepositoryResponseModel
import com.zensario.login.data.models.AuthConfig
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import login.providers.LoginModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The credential store as LoginModule builds it. The secure storage needs the Android key store,
 * which this host lacks, so saving falls back to the default storage and stays there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CredentialsRepositoryTest {

    @Test
    fun credentialsFallBackToTheDefaultStorageWhenTheSecureOneFails() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val module = LoginModule()
        val auth0 = module.`auth0$login_release`(
            AuthConfig("app.example", "127.0.0.1", "com.zensario.tsliveen", "client", "ilc", "app")
        )
        val prefs = app.getSharedPreferences("newskit", Context.MODE_PRIVATE)
        val repository = CredentialsRepository(
            module.`provideSecureAuthenticationStorage$login_release`(app, auth0, Dispatchers.Unconfined),
            module.`provideAuthenticationStorage$login_release`(
                app.getSharedPreferences("encrypted", Context.MODE_PRIVATE), auth0, Dispatchers.Unconfined
            ),
            prefs,
            Dispatchers.Unconfined
        )
        assertFalse(repository.isSignedIn())

        val inAnHour = Date(System.currentTimeMillis() + 3_600_000)
        repository.save(Credentials("id-token", "access-token", "Bearer", "refresh", inAnHour, "openid"))

        assertTrue(prefs.getBoolean(CredentialsRepository.SECURE_AUTH_STORAGE_INCOMPATIBLE_KEY, false))
        assertTrue(repository.isSignedIn())
        val stored = repository.getCredentials() as RepositoryResponseModel.SuccessResult
        assertEquals("access-token", stored.value.accessToken)

        repository.clearCredentials()
        assertFalse(repository.isSignedIn())
    }
}
