/*
 * On a signal-strength update, reads the monitor's state under its lock and, only if it is
 * cellular, republishes that network hash with the handled signal; otherwise does nothing.
 */
package com.obleno.core.network

import connection.ConnectionInfo
import connectivity.ConnectivityMonitor

internal class CellularSignalCallback(private val owner: ConnectivityMonitor) : (Int) -> Unit {

    override fun invoke(signalStrength: Int) =
        synchronized(owner.lock) { owner.currentState }
            ?.takeIf { it.second is ConnectionInfo.Cellular }
            ?.let { (hash, _) -> owner.updateConnectedNetworkState(hash to owner.handleCellularConnection(signalStrength)) }
            ?: Unit
}
