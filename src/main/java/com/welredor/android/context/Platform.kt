package com.welredor.android.context

/** The device platform an event or error comes from. */
data class Platform(val os: String, val osVersion: String, val model: String) {
    companion object {
        fun current() = Platform("android", android.os.Build.VERSION.RELEASE ?: "", android.os.Build.MODEL ?: "")
    }
}
