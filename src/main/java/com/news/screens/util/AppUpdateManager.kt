package com.news.screens.util

/** Called once when the app runs with a higher version code than before (see AppLaunchHelper). */
interface AppUpdateManager {
    fun onAppUpdate()
}
