/*
 * Mirrors the mobile network status into a state flow and sends navigation action events to
 * analytics for the live player screen. Collection starts in init within the view model's scope,
 * so the flow reads Unknown until the first emission and stops updating once that scope is
 * cancelled. Action names come from page analytics data looked up once at construction.
 */
package com.zensario.tsliveen.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.network.GetMobileNetworkStatusUseCase
import com.wd.mobile.core.domain.network.entity.NetworkStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlayerViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val mobileNetworkStatus: GetMobileNetworkStatusUseCase,
    private val brandMapper: BrandMapper,
) : ViewModel() {
    private val _networkStatusFlow = MutableStateFlow<NetworkStatus>(
        NetworkStatus.Unknown
    )

    private val analytics: PageAnalyticsData = brandMapper.get(AppScreen.LIVE_PLAYER)

    init {
        viewModelScope.launch {
            mobileNetworkStatus().collect {
                _networkStatusFlow.value = it
            }
        }
    }

    /**
     * Each get wraps the same backing flow in a new read-only view, so callers share one value but
     * cannot set it.
     */
    val networkStatusFlow: StateFlow<NetworkStatus>
        get() = _networkStatusFlow.asStateFlow()

    fun trackAction(action: AnalyticsAction, isAutomated: Boolean = false) {
        viewModelScope.launch {
            // An action with no mapping, or a missing actions map, is still sent, with an empty
            // navigation name rather than skipped.
            val formattedAction = analytics.actions?.get(action) ?: ""
            analyticsTrackingUseCase.track(
                TrackingData.Action(
                    hashMapOf(
                        "event_navigation_action" to "navigation",
                        "event_navigation_name" to formattedAction,
                        "event_navigation_browsing_method" to if (isAutomated) {
                            "automated"
                        } else {
                            "click"
                        },
                    )
                )
            )
        }
    }
}
