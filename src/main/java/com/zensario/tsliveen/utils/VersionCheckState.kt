package com.zensario.tsliveen.utils

import com.wd.mobile.core.domain.appmetadata.entity.VersionInfo

/**
 * Result of AppUpdateChecker.versionCheckState. UpdateNeeded carries the title, description and
 * store link.
 */
sealed class VersionCheckState {
    object Passed : VersionCheckState() // Installed version is supported
    data class UpdateNeeded(
        val title: String,
        val description: String,
        val appStoreLink: String,
        val minSupportVersion: String = ""
    ) : VersionCheckState() { // Installed version is below the minimum supported version
        /** The same values in the app metadata's form, as the force-update dialog takes them. */
        val versionInfo: VersionInfo
            get() = VersionInfo(description, title, minSupportVersion, appStoreLink)
    }
}
