/*
 * Sends a settings row to the listener bind method picked by its frame params style, and shows or
 * hides that row through the same listener.
 */
package com.zensario.tsliveen.frames.processors

import android.content.Context
import com.zensario.tsliveen.frames.SettingsItemFrame
import com.zensario.tsliveen.frames.SettingsItemFrameParams

class SettingsItemHolderProcessor(
    val frame: SettingsItemFrame?,
    val context: Context?,
    private val actionListener: SettingsItemFrame.TSSettingsItemActionListener
) {

    fun bind() {
        // A null frame, null params or an unmatched style binds nothing, while non-null params of
        // another type make this cast throw.
        when ((frame?.params as SettingsItemFrameParams?)?.style) {
            "settingsPreferences" -> actionListener.bindPreferencesItem()
            "settingsPushNotifications" -> actionListener.bindPushNotifications()
            "settingsPrivacyManager" -> actionListener.bindPrivacyOptions()
            "settingsSignOut" -> actionListener.bindSignOutItem()
        }
    }

    fun toggleItemVisibility(isVisible: Boolean) {
        if (isVisible) {
            actionListener.showItem()
        } else {
            actionListener.hideItem()
        }
    }
}
