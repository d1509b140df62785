package com.ad.core.macro

/** VAST versions the SDK reads, by their [VASTVERSIONS] codes. */
enum class VASTVersion(val rawValue: Int) {
    VAST_2(2),
    VAST_3(3),
    VAST_4(7),
    VAST_4_1(11);

    companion object {
        fun supported(): String = values().joinToString(",") { it.rawValue.toString() }
    }
}
