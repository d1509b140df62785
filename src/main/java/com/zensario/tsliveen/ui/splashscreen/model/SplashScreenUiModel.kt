/*
 * Values the splash screen acts on, filled by the metadata mapper: the navigation journey, the
 * consent and push flags, and the version check state.
 */
package com.zensario.tsliveen.ui.splashscreen.model

import com.zensario.tsliveen.utils.VersionCheckState

data class SplashScreenUiModel(
    val splashScreenNavigationJourney: SplashScreenNavigationJourney,
    val isConsentManagementOn: Boolean,
    val isPushNotificationsOn:Boolean,
    val versionCheckState: VersionCheckState
)
