/*
 * Records registration success for analytics, switching each call onto the injected IO dispatcher
 * so the tracking and Branch calls stay off the caller's thread. The general success path sends a
 * tracking action and then a Branch custom event tagged with the cpn. The Times Radio variant
 * sends only a navigation-name tracking action.
 */
package com.zensario.login.domain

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
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Built once per instance and reused for every Branch event this class sends.
     */
    private val branchCustomEventParams = BranchCustomEventParams("Fully registered")

    suspend fun sendSuccessfulRegistrationEvent(cpn: String): Unit =
        withContext(ioDispatcher) {
            analyticsTrackingUseCase.track(
                TrackingData.Action(
                    hashMapOf(
                        "event_registration" to "successful registration",
                    ),
                ),
            )

            branchRepository.apply {
                // The cpn is set on the repository before the event is sent, and the two calls run
                // in that order on the same repository.
                setCustomParameter(cpn)
                sendEvent(branchCustomEventParams)
            }
        }

    suspend fun sendTimesRadioSuccessfulRegistrationEvent(): Unit =
        withContext(ioDispatcher) {
            analyticsTrackingUseCase.track(
                TrackingData.Action(
                    hashMapOf(
                        "event_navigation_name" to "registration : success",
                    ),
                ),
            )
        }

}
