/*
 * Holds the dependencies that AnalyticsTrackingAction fills through appComponent.inject. Both
 * fields are lateinit, so reading one before injection throws
 * UninitializedPropertyAccessException.
 */
package com.zensario.tsliveen.actions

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
