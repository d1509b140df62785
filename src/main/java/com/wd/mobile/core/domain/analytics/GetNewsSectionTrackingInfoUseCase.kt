/*
 * Fetches the tracking string for a news section from the analytics repository. The call is moved
 * onto the injected IO dispatcher, so the repository never runs on the caller's dispatcher.
 */
package com.wd.mobile.core.domain.analytics

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.analytics.entities.NewsSectionTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetNewsSectionTrackingInfoUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Returns whatever the repository gives, null included, and lets exceptions from the
     * repository propagate to the caller.
     */
    suspend fun buildUseCase(params: NewsSectionTrackingInfoEntity): String? =
        withContext(ioDispatcher) {
            analyticsRepository.getNewsSectionTrackingInfo(params)
        }
}
