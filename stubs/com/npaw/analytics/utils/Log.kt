// Stand-in for the NPAW analytics SDK's app-analytics logger (not served).
package com.npaw.analytics.utils

object Log {
    val com.npaw.shared.extensions.Log.analytics: com.npaw.shared.extensions.Log.Logger
        get() = logger

    private val logger = com.npaw.shared.extensions.Log.Logger("AppAnalytics")
}
