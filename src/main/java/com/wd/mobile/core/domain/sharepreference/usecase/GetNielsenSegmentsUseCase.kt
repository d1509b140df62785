/*
 * Reads the stored data-management segments string from user preferences on the injected IO
 * dispatcher, off the caller's thread.
 */
package com.wd.mobile.core.domain.sharepreference.usecase

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetNielsenSegmentsUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun obtain(): String {
        // The caller suspends until the repository returns, and any exception it throws reaches
        // the caller.
        return withContext(coroutineDispatcher) {
            userPreferencesRepository.getDataManagementSegments()
        }
    }
}
