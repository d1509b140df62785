package com.wd.mobile.core.data.crashlytics

/**
 * Crash reporting as the app provides it (its CrashlyticsService forwards to Firebase Crashlytics).
 */
interface CrashlyticsProvider {
    fun log(message: String)
    fun track(key: String, info: String)
    fun recordException(throwable: Throwable)
}
