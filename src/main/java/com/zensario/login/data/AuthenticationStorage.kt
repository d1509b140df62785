package com.zensario.login.data

import com.auth0.android.result.Credentials
import com.wd.mobile.core.model.RepositoryResponseModel

/**
 * One place credentials are kept; CredentialsRepository chooses between the secure and the
 * default one.
 */
interface AuthenticationStorage {
    suspend fun credentials(): RepositoryResponseModel<Credentials>
    suspend fun store(credentials: Credentials)
    fun hasValidCredentials(): Boolean
    suspend fun clearCredentials()
}
