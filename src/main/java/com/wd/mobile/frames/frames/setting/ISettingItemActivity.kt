package com.wd.mobile.frames.frames.setting

/**
 * The screen that hosts the settings rows: the rows and their actions open the listener's contact
 * preferences and the consent privacy manager through it.
 */
interface ISettingItemActivity {
    fun goToMyPreferences()
    fun launchPrivacyManager()
}
