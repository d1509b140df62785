/*
 * Exposes the repository's network status flow, debounced per value, so that Connected passes at
 * once and other statuses must stay unchanged for DEBOUNCE_TIME_NETWORK_CHANGE.
 */
package com.wd.mobile.core.domain.network

import com.wd.mobile.core.domain.network.entity.NetworkStatus
import com.wd.mobile.core.domain.network.repository.NetworkStatusRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce

class GetNetworkStatusUseCase @Inject constructor(private val networkStatusRepo: NetworkStatusRepo) {

    /**
     * For example, Disconnected followed by Connected 500 ms later emits only Connected.
     */
    fun buildUseCase() = networkStatusRepo.networkStatus.debounce { networkStatus ->
        when (networkStatus) {
            is NetworkStatus.Connected -> 0L
            else -> DEBOUNCE_TIME_NETWORK_CHANGE
        }
    }
}
