/*
 * Fetches the sign-in tracking string from the repository inside withContext, so the lookup runs
 * on the injected IO dispatcher whatever thread the caller uses.
 */
package com.wd.mobile.core.domain.analytics

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.analytics.entities.SignInTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * **Use Case**
 *
 * Provides the sign-in tracking info from [AnalyticsRepository] on the IO dispatcher.
 *
 */
class GetSignInTrackingInfoUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Suspends until the repository returns; a null result is passed through unchanged to the
     * caller.
     */
    suspend fun buildUseCase(params: SignInTrackingInfoEntity): String? =
        withContext(ioDispatcher) {
            return@withContext analyticsRepository.getSignInTrackingInfo(params)

        }
}
