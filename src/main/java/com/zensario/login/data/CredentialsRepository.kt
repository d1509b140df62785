/*
 * Stores and reads login credentials through one of two storages, using the secure one until a
 * save to it fails with a CredentialsManagerException. After that failure, a flag kept in
 * SharedPreferences sends every call to the default storage. Because the flag is persisted, the
 * switch survives restarts, and this class never resets it. All methods except isSignedIn do their
 * storage work on the injected dispatcher.
 */
package com.zensario.login.data

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.result.Credentials
import com.wd.mobile.core.data.sharepreferences.boolean
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.model.RepositoryResponseModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CredentialsRepository @Inject constructor(
    private val secureCredentialsStorage: AuthenticationStorage,
    private val defaultCredentialsStorage: AuthenticationStorage,
    sharedPreferences: SharedPreferences,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    // Set once the secure storage has failed; from then on the default storage is used
    private var secureStorageIncompatible by sharedPreferences.boolean(
        SECURE_AUTH_STORAGE_INCOMPATIBLE_KEY,
        false
    )

    suspend fun clearCredentials(): Unit = withContext(dispatcher) {
        if (secureStorageIncompatible) {
            defaultCredentialsStorage.clearCredentials()
        } else {
            secureCredentialsStorage.clearCredentials()
        }
    }

    suspend fun getCredentials(): RepositoryResponseModel<Credentials> = withContext(dispatcher) {
        if (secureStorageIncompatible) {
            defaultCredentialsStorage.credentials()
        } else {
            secureCredentialsStorage.credentials()
        }
    }

    /**
     * Not suspending, so this check runs on the caller's thread rather than on the dispatcher.
     */
    fun isSignedIn(): Boolean {
        return if (secureStorageIncompatible) {
            defaultCredentialsStorage.hasValidCredentials()
        } else {
            secureCredentialsStorage.hasValidCredentials()
        }
    }

    suspend fun save(credentials: Credentials) = withContext(dispatcher) {
        if (secureStorageIncompatible) {
            defaultCredentialsStorage.store(credentials)
            return@withContext
        }
        runCatching {
            secureCredentialsStorage.store(credentials)
        }.onFailure { throwable ->
            if (throwable is CredentialsManagerException) {
                secureStorageIncompatible = true
                defaultCredentialsStorage.store(credentials)
            } else throw throwable
        }
    }

    companion object {

        @VisibleForTesting
        const val SECURE_AUTH_STORAGE_INCOMPATIBLE_KEY =
            "secure_auth_storage_incompatible"
    }
}
