package com.ad.core.utils.phone

/** Connection classes with their typical download speed (kbit/s) and the video height they suit. */
enum class InternetConnectionType(val averageDownloadSpeed: Int, val preferredVideoResolution: Int) {
    UNKNOWN(1000, 480),
    CEL_2G(50, 144),
    CEL_2_5G(100, 144),
    CEL_2_75G(200, 240),
    CEL_3G(1000, 360),
    CEL_3_5G(3000, 480),
    CEL_4G(10000, 720),
    CEL_5G(50000, 1080),
    WIFI(20000, 1080)
}
