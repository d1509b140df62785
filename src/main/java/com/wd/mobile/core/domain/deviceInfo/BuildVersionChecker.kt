package com.wd.mobile.core.domain.deviceInfo

/** Compares the device's Android SDK level with a given one. */
interface BuildVersionChecker {
    fun isSdkAtLeast(version: Int): Boolean
    fun isSdkBelow(version: Int): Boolean
}
