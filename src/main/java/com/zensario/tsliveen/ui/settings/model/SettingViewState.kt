/*
 * Settings screen states: unknown before loading, loaded toggle and sign-in flags, loaded
 * preference URL with optional cookie, or a failure carrying its throwable.
 */
package com.zensario.tsliveen.ui.settings.model

sealed class SettingViewState {
    object Unknown : SettingViewState()
    class Success(val isAlexaEnabled: Boolean,
                  val isPushEnabled: Boolean,
                  val isSignedIn: Boolean,
                  val isAuthEnabled: Boolean) : SettingViewState()
    class PreferenceInfoLoaded(val preferenceUrl: String, val formattedCookie: String?) : SettingViewState()
    class Error(val throwable: Throwable) : SettingViewState()
}
