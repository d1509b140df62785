package com.zensario.tsliveen.utils

/**
 * Result of AppUpdateChecker.versionCheckState. UpdateNeeded carries the title, description and
 * store link.
 */
sealed class VersionCheckState {
    object Passed : VersionCheckState() // Installed version is supported
    data class UpdateNeeded(
        val title: String,
        val description: String,
        val appStoreLink: String
    ) : VersionCheckState() // Installed version is below the minimum supported version
}
