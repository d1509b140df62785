package com.welredor.android.network

import com.welredor.android.engine.IsConnectedStatus
import kotlinx.coroutines.rx2.awaitFirst

/** Runs a network call once the device is online. */
internal class NetworkErrorHandler(private val connectivity: NetworkConnectivityProvider) {
    suspend fun <T> retryWhenConnected(call: suspend () -> T): T {
        connectivity.observable.filter { IsConnectedStatus(it) }.awaitFirst()
        return call()
    }
}
