/*
 * Adapts the app's CrashlyticsProvider to Firebase Crashlytics. log messages become breadcrumb
 * logs, track calls set custom keys, and exceptions are recorded as non-fatal reports.
 */
package com.zensario.tsliveen.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import javax.inject.Inject

class CrashlyticsService @Inject constructor(private val firebaseCrashlytics: FirebaseCrashlytics) : CrashlyticsProvider {
    override fun log(message: String) {
        firebaseCrashlytics.log(message)
    }
    override fun track(key: String, info: String) {
        firebaseCrashlytics.setCustomKey(key, info)
    }
    override fun recordException(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
    }
}
