package com.news.screens.util.versions

/** The Android version the app runs on. */
interface VersionChecker {
    val isMarshmallowOrNewer: Boolean
    fun isOreoOrNewer(): Boolean
    fun isQOrNewer(): Boolean
}
