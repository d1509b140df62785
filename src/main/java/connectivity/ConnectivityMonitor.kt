package connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import com.obleno.core.network.CellularSignalCallback
import com.obleno.core.network.NetworkCapabilitiesCallback
import com.obleno.core.network.NetworkLostCallback
import connection.ConnectionInfo
import java.util.concurrent.atomic.AtomicBoolean

/** Follows the default network (Wi-Fi, cellular with its signal level, none) for media file choice. */
object ConnectivityMonitor {
    val lock = Any()
    /** The tracked network's hash and its connection info; null when no network is up. */
    var currentState: Pair<Int, ConnectionInfo>? = null
        private set

    val currentNetworkState: ConnectionInfo
        get() = synchronized(lock) { currentState?.second } ?: ConnectionInfo.None

    private var context: Context? = null
    val telephony = Telephony()

    fun start(context: Context) {
        if (this.context != null) return
        this.context = context.applicationContext
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        val capabilities = NetworkCapabilitiesCallback(this)
        val lost = NetworkLostCallback(this)
        try {
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) =
                    capabilities(network, networkCapabilities)

                override fun onLost(network: Network) = lost(network)
            })
        } catch (e: SecurityException) {
            // without ACCESS_NETWORK_STATE the state stays unknown
        }
    }

    fun updateConnectedNetworkState(state: Pair<Int, ConnectionInfo>?) {
        synchronized(lock) { currentState = state }
    }

    fun handleWifiInfo(capabilities: NetworkCapabilities): ConnectionInfo =
        ConnectionInfo.Wifi(capabilities.linkDownstreamBandwidthKbps)

    fun handleCellularConnection(signalLevel: Int): ConnectionInfo = ConnectionInfo.CellularSignal(signalLevel)

    /** Cellular signal updates, listened to only while the network is cellular. */
    class Telephony {
        val registered = AtomicBoolean(false)
        @Suppress("DEPRECATION")
        private val listener = object : PhoneStateListener() {
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength) =
                CellularSignalCallback(ConnectivityMonitor)(signalStrength.level)
        }

        @SuppressLint("MissingPermission")
        @Suppress("DEPRECATION")
        fun registerTelephonyCallback() {
            val manager = context?.getSystemService(TelephonyManager::class.java) ?: return
            if (registered.compareAndSet(false, true)) manager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        }

        @Suppress("DEPRECATION")
        fun unregisterTelephonyCallback() {
            val manager = context?.getSystemService(TelephonyManager::class.java) ?: return
            if (registered.compareAndSet(true, false)) manager.listen(listener, PhoneStateListener.LISTEN_NONE)
        }
    }
}
