/*
 * Holds a snapshot of network state flags and type codes, built either from explicit values or
 * from an Android NetworkInfo.
 */
package com.news.screens.repository.offline

import android.net.NetworkInfo

open class NetworkData(
    val isAvailable: Boolean = false,
    val isConnected: Boolean = false,
    val isFailover: Boolean = false,
    val isRoaming: Boolean = false,
    val networkType: Int = 0,
    val networkSubtype: Int = 0
) {
    /**
     * A null info yields every flag false and both type codes zero, the same as the defaults.
     */
    constructor(info: NetworkInfo?) : this(
        info?.isAvailable ?: false,
        info?.isConnected ?: false,
        info?.isFailover ?: false,
        info?.isRoaming ?: false,
        info?.type ?: 0,
        info?.subtype ?: 0
    )
}
