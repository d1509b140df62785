/*
 * Turns connectivity changes from a single ConnectivityManager callback into two streams.
 * networkStatus emits Connected, Disconnected or Unknown. The same callback writes Mobile, Wifi or
 * Disconnected into a state flow, which mobileNetworkStatus exposes. networkStatus is a cold
 * callbackFlow, so the callback is registered only while it is collected; until then the state
 * flow stays at Unknown, and each collector registers its own callback.
 */
package com.wd.mobile.core.data.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.network.entity.NetworkStatus
import com.wd.mobile.core.domain.network.repository.NetworkStatusRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class NetworkStatusRepoImpl(
    private val connectivityManager: ConnectivityManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : NetworkStatusRepo {

    /**
     * Written only from the callback inside networkStatus, so it changes only while that flow has
     * a collector.
     */
    private val _mobileNetworkStatus = MutableStateFlow<NetworkStatus>(
        NetworkStatus.Unknown,
    )

    override val mobileNetworkStatus: Flow<NetworkStatus>
        get() = _mobileNetworkStatus.asStateFlow()

    override val networkStatus: Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(NetworkStatus.Connected)
                // The metered check reads the current default network, not the network just
                // reported, so the stored value follows whichever network is active.
                _mobileNetworkStatus.value = if (connectivityManager.isActiveNetworkMetered) {
                    NetworkStatus.Mobile
                } else {
                    NetworkStatus.Wifi
                }
            }
            override fun onLost(network: Network) {
                // Losing one network while another one stays active sends nothing; a metered one
                // left active is stored as Mobile.
                if (connectivityManager.activeNetwork == null) {
                    _mobileNetworkStatus.value = NetworkStatus.Disconnected
                    trySend(NetworkStatus.Disconnected)
                } else if (connectivityManager.isActiveNetworkMetered) {
                    _mobileNetworkStatus.value = NetworkStatus.Mobile
                }
            }
            // Reports Disconnected on both streams.
            override fun onUnavailable() {
                trySend(NetworkStatus.Disconnected)
                _mobileNetworkStatus.value = NetworkStatus.Disconnected
            }
        }
        // Matches networks that have internet capability over Wi-Fi or cellular; when several
        // transport types are added, a network with any one of them matches.
        val request = NetworkRequest.Builder().addCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET,
        ).addTransportType(
            NetworkCapabilities.TRANSPORT_WIFI,
        ).addTransportType(
            NetworkCapabilities.TRANSPORT_CELLULAR,
        ).build()
        connectivityManager.registerNetworkCallback(request, callback)

        // Unknown is sent only when nothing is active at start; otherwise the first value comes
        // from onAvailable.
        if (connectivityManager.activeNetwork == null) {
            trySend(NetworkStatus.Unknown)
        }
        // Suspends until the collector cancels, then unregisters, which also stops updates to the
        // state flow.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.flowOn(ioDispatcher)
}
