/*
 * Closed set of splash screen outcomes. Two states carry the UI model onward, VersionUpdate
 * carries version info, and Error carries the failure. The two objects signal that consent has
 * finished and that there is no connection.
 */
package com.zensario.tsliveen.ui.splashscreen.model

import com.wd.mobile.core.domain.appmetadata.entity.VersionInfo

sealed class SplashScreenViewState {
    data class LaunchConsentScreen(
        val uiModel: SplashScreenUiModel
    ): SplashScreenViewState()
    data class VersionUpdate(val versionInfo: VersionInfo): SplashScreenViewState()
    data class NavigateNext(
        val uiModel: SplashScreenUiModel
    ): SplashScreenViewState()

    object ConsentScreenFinished: SplashScreenViewState()
    object NoConnection: SplashScreenViewState()
    data class Error(
        val error: Throwable
    ): SplashScreenViewState()
}
