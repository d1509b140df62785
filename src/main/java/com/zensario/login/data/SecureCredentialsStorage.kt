/*
 * Mirrors DefaultCredentialsStorage but backs AuthenticationStorage with a
 * SecureCredentialsManager, again moving the suspend calls onto the injected IO dispatcher. Any
 * Exception thrown while fetching becomes an ErrorResult, not only credential-manager ones, so
 * credentials() returns rather than throws for those failures.
 */
package com.zensario.login.data

import com.auth0.android.result.Credentials
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.model.RepositoryResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class SecureCredentialsStorage(
    private val credentialsManager: SecureCredentialsManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : AuthenticationStorage {
    override suspend fun credentials(): RepositoryResponseModel<Credentials> {
        return withContext(dispatcher) {
            try {
                // Makes the same request as the default storage: no scope and a 600-second minimum
                // time-to-live.
                credentialsManager.awaitCredentials(null, 600).run {
                    RepositoryResponseModel.SuccessResult(this)
                }
            } catch (exception: Exception) {
                RepositoryResponseModel.ErrorResult(exception)
            }
        }
    }

    override suspend fun store(credentials: Credentials) {
        return withContext(dispatcher) {
            credentialsManager.saveCredentials(credentials)
        }
    }

    /**
     * This call is not dispatched and is answered on the calling thread.
     */
    override fun hasValidCredentials(): Boolean {
        return credentialsManager.hasValidCredentials().also {
            Timber.d("isSignedIn $it")
        }
    }

    override suspend fun clearCredentials() {
        return withContext(dispatcher) {
            credentialsManager.clearCredentials()
        }
    }
}
