/*
 * Stores a launch count in the given SharedPreferences; getCounter returns 0 until increment first
 * runs.
 */
package com.news.screens.util

import android.content.SharedPreferences

open class AppLaunchCounter(private val sharedPreferences: SharedPreferences) {
  fun increment() {
    sharedPreferences.edit().apply {
      // Adds one to the stored value; the edit is saved asynchronously.
      this.putInt(APP_LAUNCH_COUNT, sharedPreferences.getInt(APP_LAUNCH_COUNT, 0) + 1)
      this.apply()
    }
  }

  open fun getCounter() = sharedPreferences.getInt(APP_LAUNCH_COUNT, 0)

  companion object {
    const val APP_LAUNCH_COUNT = "launchCount"
  }
}
