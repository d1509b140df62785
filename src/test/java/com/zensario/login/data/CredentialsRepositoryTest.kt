package com.zensario.login.data

import android.app.Application
import android.content.Context
import android.content.res.Resources
import org.robolectric.RuntimeEnvironment
import com.auth0.android.Auth0
import com.auth0.android.jwt.JWT
import com.auth0.android.request.DefaultClient
import com.auth0.android.result.Credentials
import com.auth0.stub.Auth0TokenServer
import com.wd.mobile.core.model.RepositoryResponseModel
import com.zensario.login.data.models.AuthConfig
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.modules.LoginDependencyModule
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import login.providers.LoginModule
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources

/**
 * The credential store as LoginModule builds it. The secure storage needs the Android key store,
 * which this host lacks, so saving falls back to the default storage and stays there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CredentialsRepositoryTest {

    private val module = LoginModule()

    private fun repository(auth0: Auth0): CredentialsRepository {
        val app = RuntimeEnvironment.getApplication()
        return CredentialsRepository(
            module.provideSecureAuthenticationStorage(app, auth0, Dispatchers.Unconfined),
            module.provideAuthenticationStorage(
                app.getSharedPreferences("encrypted", Context.MODE_PRIVATE), auth0, Dispatchers.Unconfined
            ),
            app.getSharedPreferences("newskit", Context.MODE_PRIVATE),
            Dispatchers.Unconfined
        )
    }

    @Test
    fun credentialsFallBackToTheDefaultStorageWhenTheSecureOneFails() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("newskit", Context.MODE_PRIVATE)
        val repository = repository(
            module.auth0(AuthConfig("app.example", "127.0.0.1", "com.zensario.tsliveen", "client", "ilc", "app"))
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

    @Test
    @Config(shadows = [Auth0Domain::class])
    fun credentialsNearExpiryAreRenewedWithTheirRefreshTokenFromTheAuth0Domain() = runBlocking {
        // The Auth0 tenant is the stand-in, with a certificate made now that only this test's Auth0 client trusts.
        val app = RuntimeEnvironment.getApplication()
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
        val sslContext = HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext()
        server = Auth0TokenServer(sslContext, app.getString(R.string.com_auth0_client_id)).start()
        try {
            val auth0 = module.auth0(LoginDependencyModule().provideAuthConfig(app))
            val trust = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
            auth0.networkingClient = DefaultClient(10, 10, emptyMap(), false, trust.sslSocketFactory(), trust.trustManager)
            val repository = repository(auth0)
            val refreshToken = server.issueRefreshToken("auth0|listener")
            val inFiveMinutes = Date(System.currentTimeMillis() + 300_000)
            repository.save(Credentials("id-token", "access-token", "Bearer", refreshToken, inFiveMinutes, "openid offline_access"))

            val renewed = (repository.getCredentials() as RepositoryResponseModel.SuccessResult).value

            assertNotEquals("access-token", renewed.accessToken)
            assertEquals("auth0|listener", JWT(renewed.idToken).subject)
            assertEquals(refreshToken, renewed.refreshToken)
            assertTrue(renewed.expiresAt.time > System.currentTimeMillis() + 600_000)
        } finally {
            server.stop()
        }
    }

    /** Reads com_auth0_domain at the Auth0 stand-in's address. */
    @Implements(Resources::class)
    class Auth0Domain : ShadowResources() {
        @RealObject
        private lateinit var resources: Resources

        @Implementation
        fun getString(id: Int): String =
            if (id == R.string.com_auth0_domain) server.domain else resources.getText(id).toString()
    }

    companion object {
        lateinit var server: Auth0TokenServer
    }
}
