/*
 * Reports a completed registration to two sinks in one suspending call, all on the IO dispatcher.
 * It first tracks an analytics action with a fixed registration key and value, then sends a fixed
 * custom event through the Branch repository.
 */
package com.zensario.tsliveen.ui.usecase

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.branch.BranchCustomEventParams
import com.wd.mobile.core.domain.branch.BranchRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SuccessfulRegistrationAnalyticsUseCase @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val branchRepository: BranchRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Built once per instance and reused on every call, so each send carries the same event name.
     */
    private val successfulRegistrationEvent = BranchCustomEventParams(
        "Fully registered",
        ""
    )

    suspend fun sendSuccessfulRegistrationEvent() = withContext(ioDispatcher) {
        val analyticsTrackingData: TrackingData = TrackingData.Action(
            hashMapOf(
                "event_registration" to "successful registration"
            )
        )
        analyticsTrackingUseCase.track(analyticsTrackingData)
        // Runs only after track returns; if track throws, the exception propagates and the Branch
        // event is not sent.
        branchRepository.sendEvent(successfulRegistrationEvent)
    }
}
