/*
 * Fetches the registration tracking string from the repository by switching to the injected IO
 * dispatcher, so it can only be called from a coroutine.
 */
package com.wd.mobile.core.domain.analytics

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.analytics.entities.RegistrationTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * **Use Case**
 *
 * Provides the registration tracking info from [AnalyticsRepository] on the IO dispatcher.
 *
 */
class GetRegistrationTrackingInfoUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun buildUseCase(params: RegistrationTrackingInfoEntity): String? =
        withContext(ioDispatcher) {
            // A null from the repository is returned as it is, so callers must handle a missing
            // tracking string.
            return@withContext analyticsRepository.getRegistrationTrackingInfo(params)
        }
}
