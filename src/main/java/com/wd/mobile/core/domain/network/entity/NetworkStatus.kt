/*
 * Closed set of network states, which the use cases debounce by subtype.
 */
package com.wd.mobile.core.domain.network.entity

sealed class NetworkStatus {
    object Connected : NetworkStatus()

    object Disconnected : NetworkStatus()

    object Mobile : NetworkStatus()

    object Wifi : NetworkStatus()

    object Unknown : NetworkStatus()
}
