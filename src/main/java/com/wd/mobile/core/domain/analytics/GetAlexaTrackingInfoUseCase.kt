/*
 * Fetches Alexa tracking info for a cpn value from AnalyticsRepository, on the injected IO
 * dispatcher so the repository call stays off the caller's thread.
 */
package com.wd.mobile.core.domain.analytics

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetAlexaTrackingInfoUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The repository string is returned as is, with no catch, so its exceptions reach the caller.
     */
    suspend operator fun invoke(cpn: String): String = withContext(ioDispatcher) {
        analyticsRepository.getAlexaTrackingInfo(cpn)
    }
}
