package network

import com.ad.core.utils.phone.InternetConnectionType
import connection.ConnectionInfo

/** The connection class of a connection: Wi-Fi, cellular by signal level (0 poor .. 4 great), unknown. */
fun toInternetConnectionType(info: ConnectionInfo): InternetConnectionType = when (info) {
    is ConnectionInfo.Wifi -> InternetConnectionType.WIFI
    is ConnectionInfo.CellularSignal -> when (info.level) {
        0 -> InternetConnectionType.CEL_2_75G
        1 -> InternetConnectionType.CEL_3G
        2 -> InternetConnectionType.CEL_3_5G
        else -> InternetConnectionType.CEL_4G
    }
    ConnectionInfo.Cellular -> InternetConnectionType.CEL_3G
    ConnectionInfo.None -> InternetConnectionType.UNKNOWN
}
