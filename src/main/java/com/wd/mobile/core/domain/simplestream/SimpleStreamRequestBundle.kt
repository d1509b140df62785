package com.wd.mobile.core.domain.simplestream

/** What the live video request of a station sends: the device, the app and the consent. */
data class SimpleStreamRequestBundle(
    val stationId: String,
    val buildNumber: String,
    val deviceId: String,
    val appName: String,
    val androidVersion: String,
    val appBundleId: String,
    val maxDuration: String,
    val minDuration: String,
    val userAgent: String,
    val gdprFlag: String,
    val gdprString: String,
    val sessionIdForLifecycle: String,
    val showTitle: String,
    val appVersion: String,
)
