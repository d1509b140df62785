/*
 * Holds the sign-out alert's title, message and both button labels, plus a registration landing
 * flag.
 */
package com.zensario.tsliveen.ui.settings.model

data class SettingPageUiModel(
    val signOutAlertTitle: String,
    val signOutAlertMessage: String,
    val signOutAlertCancelButton: String,
    val signOutAlertSignOutButton: String,
    val showRegistrationLandingFlag: Boolean
)
