/*
 * Adapts an Auth0 CredentialsManager to AuthenticationStorage. The suspend reads, saves and clears
 * run on the injected IO dispatcher, and fetched credentials are wrapped in a
 * RepositoryResponseModel. Only CredentialsManagerException becomes an ErrorResult; other failures
 * propagate to the caller.
 */
package com.zensario.login.data

import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.result.Credentials
import com.auth0.android.authentication.storage.CredentialsManager
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.model.RepositoryResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class DefaultCredentialsStorage(
    private val credentialsManager: CredentialsManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : AuthenticationStorage {
    override suspend fun credentials(): RepositoryResponseModel<Credentials> {
        return withContext(dispatcher) {
            try {
                // Passes no scope and a minimum time-to-live of 600 seconds, so the manager may
                // renew the tokens before returning them.
                credentialsManager.awaitCredentials(null, 600).run {
                    RepositoryResponseModel.SuccessResult(this)
                }
            } catch (exception: CredentialsManagerException) {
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
     * Runs synchronously on the caller's thread, unlike the other members, and logs the result at
     * debug level.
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
