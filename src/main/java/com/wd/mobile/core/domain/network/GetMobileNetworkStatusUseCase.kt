/*
 * Exposes the repository's mobile network status flow, debounced per value: Wifi and Mobile pass
 * at once, while any other status is dropped if another arrives within one second.
 */
package com.wd.mobile.core.domain.network

import com.wd.mobile.core.domain.network.entity.NetworkStatus
import com.wd.mobile.core.domain.network.repository.NetworkStatusRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce

class GetMobileNetworkStatusUseCase @Inject constructor(private val networkStatusRepo: NetworkStatusRepo) {

    operator fun invoke() = networkStatusRepo.mobileNetworkStatus.debounce { networkStatus ->
        when (networkStatus) {
            is NetworkStatus.Wifi, is NetworkStatus.Mobile -> 0L
            else -> 1000L
        }
    }
}
