package com.wd.mobile.player.media

import android.content.Context
import android.os.Process

/**
 * Tells the controllers that may browse the whole library: this app, the system, and the car
 * hosts (Android Auto, Android Automotive media centre, Google Assistant).
 */
class CallerChecker(private val context: Context) {

    fun isKnownCaller(callingPackage: String, callingUid: Int): Boolean =
        callingUid == Process.myUid() ||
            callingUid == Process.SYSTEM_UID ||
            callingPackage == context.packageName ||
            callingPackage in KNOWN_CAR_HOSTS

    private companion object {
        val KNOWN_CAR_HOSTS = setOf(
            "com.google.android.projection.gearhead",
            "com.android.car.media",
            "com.google.android.carassistant",
            "com.google.android.googlequicksearchbox",
        )
    }
}
