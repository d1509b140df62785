package connection

/** The kind of the active network connection. */
sealed class ConnectionInfo {
    object None : ConnectionInfo()
    object Cellular : ConnectionInfo()
    data class CellularSignal(val level: Int) : ConnectionInfo()
    data class Wifi(val downstreamKbps: Int) : ConnectionInfo()
}
