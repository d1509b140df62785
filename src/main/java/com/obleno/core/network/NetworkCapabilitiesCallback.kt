/*
 * Classifies a network's capabilities change and updates the monitor. Wi-Fi or Ethernet publishes
 * Wi-Fi info and stops telephony updates. Cellular publishes a plain cellular state and starts
 * them. Anything else stops them and reports None. State is keyed by the network's hashCode, which
 * the lost callback later compares against.
 */
package com.obleno.core.network

import android.net.Network
import android.net.NetworkCapabilities
import connection.ConnectionInfo
import connectivity.ConnectivityMonitor

internal class NetworkCapabilitiesCallback(private val owner: ConnectivityMonitor) : (Network, NetworkCapabilities) -> Unit {

    override fun invoke(network: Network, networkCapabilities: NetworkCapabilities) {

        // Ethernet counts as Wi-Fi here, so a wired link also stops telephony signal updates.
        val isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        val isCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

        if (isWifi) {
            owner.updateConnectedNetworkState(network.hashCode() to owner.handleWifiInfo(networkCapabilities))
            owner.telephony.unregisterTelephonyCallback()
        } else if (isCellular) {
            // Only report cellular once, until the telephony callback is registered
            if (!owner.telephony.registered.get()) {
                owner.updateConnectedNetworkState(network.hashCode() to ConnectionInfo.Cellular)
                owner.telephony.registerTelephonyCallback()
            }
        } else {
            owner.telephony.unregisterTelephonyCallback()
            owner.updateConnectedNetworkState(network.hashCode() to ConnectionInfo.None)
        }
    }
}
