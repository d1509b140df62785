/*
 * The version item is either Empty, or shows the app version with optional firebase version,
 * registration token and norrilorMetaData.
 */
package com.zensario.tsliveen.ui.settings.model

sealed class VersionItemViewState {
    object Empty: VersionItemViewState()
    data class Version(val appVersion: String,
    val firebaseVersion: String?,
    val registrationToken: String?, val norrilorMetaData: String?): VersionItemViewState()
}
