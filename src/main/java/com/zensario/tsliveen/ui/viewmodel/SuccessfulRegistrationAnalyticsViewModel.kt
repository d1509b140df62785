/*
 * Each call to sendSuccessfulRegistrationEvent reports a finished registration twice: once as an
 * analytics action in a coroutine, and once as a fixed Branch custom event.
 */
package com.zensario.tsliveen.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.AnalyticsTrackingParams
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.branch.BranchCustomEventParams
import com.wd.mobile.core.domain.branch.BranchProvider

import javax.inject.Inject
import kotlinx.coroutines.launch

class SuccessfulRegistrationAnalyticsViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val branchProvider: BranchProvider
) : ViewModel() {

    /**
     * Built once per view model and reused on every call.
     */
    private val successfulRegistrationEvent = BranchCustomEventParams(
        "Fully registered", ""
    )

    fun sendSuccessfulRegistrationEvent() {
        // launch returns at once, so the Branch event below is set without waiting for tracking,
        // and the tracking is cancelled if the view model is cleared.
        viewModelScope.launch { analyticsTrackingUseCase.track(AnalyticsTrackingParams(
            trackingData = TrackingData.Action(data = hashMapOf("event_registration" to "successful registration"))
        ).trackingData) }
        branchProvider.setCustomEvent(successfulRegistrationEvent)
    }
}
