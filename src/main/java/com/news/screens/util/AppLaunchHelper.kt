/*
 * Counts app launches and detects version upgrades using two SharedPreferences integers; an
 * upgrade notifies the update manager, and the launch count is read and bumped on request.
 */
package com.news.screens.util

import android.content.SharedPreferences

open class AppLaunchHelper(
    private val sharedPreferences: SharedPreferences,
    val appUpdateManager: AppUpdateManager
) {
    companion object {
        const val APP_LAUNCH_COUNT = "launchCount"
        const val LAST_VERSION_CODE_KEY = "LAST_VERSION_CODE_KEY"
    }

    /**
     * With nothing stored, the default 0 applies, so a first call with 12 triggers onAppUpdate and
     * stores 12; a later call with 12 or lower does nothing.
     */
    fun appVersionCode(versionCode: Int) {
        // notify the update manager if version code has increased (i.e, app update)
        if (versionCode > sharedPreferences.getInt(LAST_VERSION_CODE_KEY, 0)) {
            appUpdateManager.onAppUpdate()

            // set the updated version code
            with(sharedPreferences.edit()) {
                putInt(LAST_VERSION_CODE_KEY, versionCode)
                apply()
            }
        }
    }

    open fun getCounter(): Int {
        return sharedPreferences.getInt(APP_LAUNCH_COUNT, 0)
    }

    fun increment() {
        with(sharedPreferences.edit()) {
            putInt(APP_LAUNCH_COUNT, sharedPreferences.getInt(APP_LAUNCH_COUNT, 0) + 1)
            apply()
        }
    }
}
