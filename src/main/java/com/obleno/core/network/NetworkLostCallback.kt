/*
 * Clears the monitor's state only when the lost network's hashCode matches the stored one, so
 * losing a stale network changes nothing.
 */
package com.obleno.core.network

import android.net.Network
import connectivity.ConnectivityMonitor

internal class NetworkLostCallback(private val owner: ConnectivityMonitor) : (Network) -> Unit {

    override fun invoke(network: Network) {
        val active = synchronized(owner.lock) { owner.currentState }
        if (active != null && network.hashCode() == active.first) {
            owner.updateConnectedNetworkState(null)
        }
    }
}
