/*
 * Tracks whether the device has a validated internet connection and publishes that state as a Flow
 * and as an Rx Observable. The object is itself the ConnectivityManager callback. Once
 * registerNetworkCallbackEvents runs, each availability, capability or loss callback recomputes
 * the state from the currently active network.
 */
package com.news.screens.repository.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import androidx.annotation.CheckResult
import com.news.screens.repository.offline.NetworkData
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.asObservable

open class NetworkReceiver(val ctx: Context) : ConnectivityManager.NetworkCallback() {
    val connectivityManager: ConnectivityManager by lazy { ctx.applicationContext.getSystemService(
        Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    /**
     * Created lazily, so its first value is the connectivity read when the flow or observable is
     * first requested, not when the receiver is constructed.
     */
    val _networkDataSubject: MutableStateFlow<NetworkData> by lazy { MutableStateFlow(getLatestNetworkData()) }

    open val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NET_CAPABILITY_INTERNET)
        .addTransportType(TRANSPORT_WIFI)
        .addTransportType(TRANSPORT_CELLULAR)
        .addTransportType(TRANSPORT_VPN)
        .addTransportType(TRANSPORT_ETHERNET)
        .build()

    private val _isConnected: Boolean
    get() {
        return connectivityManager.let {
            isNetworkConnected(it.getNetworkCapabilities(it.activeNetwork))
        }
    }

    private fun isNetworkConnected(networkCapabilities: NetworkCapabilities?): Boolean {
        return networkCapabilities?.let {
            // Connected only if the network has internet capability that the system has validated,
            // over Wi-Fi, VPN, cellular or Ethernet. Null capabilities, as when there is no active
            // network, count as disconnected.
            it.hasCapability(NET_CAPABILITY_INTERNET) && it.hasCapability(NET_CAPABILITY_VALIDATED) &&
                    (it.hasTransport(TRANSPORT_WIFI) || it.hasTransport(TRANSPORT_VPN) ||
                            it.hasTransport(TRANSPORT_CELLULAR) || it.hasTransport(TRANSPORT_ETHERNET))
        } ?: false
    }

    private fun updateNetworkSubject() {
        // Reads the active network rather than the network passed to the callback, so an event for
        // another network still reports the default network's state.
        _networkDataSubject.update { getLatestNetworkData() }
    }

    fun getLatestNetworkData() = NetworkData(isConnected = _isConnected)

    open fun getNetworkEventsFlow(): Flow<NetworkData> = _networkDataSubject

    @CheckResult
    open fun networkEvents(): Observable<NetworkData> = _networkDataSubject.asObservable()

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        updateNetworkSubject()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        updateNetworkSubject()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        updateNetworkSubject()
    }

    open fun registerNetworkCallbackEvents(){
        // The callbacks above fire only after this call, so without it the flow keeps its first
        // value.
        connectivityManager.requestNetwork(networkRequest, this)
    }
}
