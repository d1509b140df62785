/*
 * Removes the stored email verification status on the injected IO dispatcher, so the repository
 * call runs off the caller's thread while the caller suspends until it finishes.
 */
package com.wd.mobile.core.domain.sharepreference.usecase

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RemoveEmailVerificationStatusUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) {
    /**
     * The result is the Unit that removeEmailVerificationStatus returns.
     */
    suspend fun buildUseCase() = withContext(coroutineDispatcher) {
        return@withContext userPreferencesRepository.removeEmailVerificationStatus()
    }
}
