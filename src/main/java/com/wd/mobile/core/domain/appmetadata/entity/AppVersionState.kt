/*
 * Wraps one VersionInfo as the app-version state value, with value equality.
 */
package com.wd.mobile.core.domain.appmetadata.entity

data class AppVersionState(
    val versionInfo: VersionInfo
)
