/*
 * Supplies two network status flows, which the use cases debounce with different rules.
 */
package com.wd.mobile.core.domain.network.repository

import com.wd.mobile.core.domain.network.entity.NetworkStatus
import kotlinx.coroutines.flow.Flow

interface NetworkStatusRepo {
    val networkStatus: Flow<NetworkStatus>
    val mobileNetworkStatus: Flow<NetworkStatus>
}
