/*
 * Looks up the contact-preferences tracking string for the given entity by delegating to
 * AnalyticsRepository on the IO dispatcher.
 */
package com.wd.mobile.core.domain.analytics

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.analytics.entities.ContactPreferencesTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetContactPreferencesTrackingInfoUseCase
    @Inject
    constructor(
        private val analyticsRepository: AnalyticsRepository,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    ) {
        // Adds no handling of its own: the repository's string is returned unchanged and its
        // exceptions reach the caller.
        suspend fun buildUseCase(params: ContactPreferencesTrackingInfoEntity): String =
            withContext(ioDispatcher) {
                analyticsRepository.getContactPreferencesTrackingInfo(params)
            }
    }
