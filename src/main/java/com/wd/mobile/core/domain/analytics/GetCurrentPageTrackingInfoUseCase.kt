/*
 * Fetches the current page's tracking key-value map from the analytics repository, switching to
 * the injected IO dispatcher so a caller on the main thread can suspend on it without blocking.
 */
package com.wd.mobile.core.domain.analytics

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCurrentPageTrackingInfoUseCase @Inject constructor(private val analyticsRepository: AnalyticsRepository, @IoDispatcher private val ioDispatcher: CoroutineDispatcher) {
    suspend fun buildUseCase(): Map<String, String> {
        return withContext(ioDispatcher) {
            analyticsRepository.getCurrentPageTrackingInfo()
        }
    }
}
