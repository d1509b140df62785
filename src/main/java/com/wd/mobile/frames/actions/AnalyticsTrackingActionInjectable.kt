/*
 * Receives, by field injection, the tracking use case and main dispatcher that
 * AnalyticsTrackingAction uses; reading either before injection throws.
 */
package com.wd.mobile.frames.actions

import com.wd.mobile.core.di.MainDispatcher
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class AnalyticsTrackingActionInjectable {
    @Inject
    lateinit var analyticsTrackingUseCase: AnalyticsTrackingUseCase

    @MainDispatcher
    @Inject
    lateinit var dispatcher: CoroutineDispatcher
}
