package com.sylavel.newskit.ui.rating

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.R

/**
 * Asks once for a store rating, after the app has been opened [launchesBeforePrompt] times.
 */
open class AppRating(
    private val application: Application,
    private val appConfig: NKAppConfig,
    private val sharedPreferences: SharedPreferences
) {
    open val launchesBeforePrompt = 5

    open fun checkForShowingAppRating(activity: Activity) {
        if (sharedPreferences.getBoolean(KEY_PROMPTED, false)) return
        val launches = sharedPreferences.getInt(KEY_LAUNCHES, 0) + 1
        sharedPreferences.edit().putInt(KEY_LAUNCHES, launches).apply()
        if (launches < launchesBeforePrompt) return

        sharedPreferences.edit().putBoolean(KEY_PROMPTED, true).apply()
        AlertDialog.Builder(activity)
            .setMessage(R.string.nk_rate_app)
            .setPositiveButton(R.string.nk_rate) { _, _ -> openStore(activity) }
            .setNegativeButton(R.string.nk_not_now, null)
            .show()
    }

    protected open fun openStore(activity: Activity) {
        val uri = Uri.parse("market://details?id=${application.packageName}")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${application.packageName}")))
        }
    }

    companion object {
        const val KEY_LAUNCHES = "nk_app_rating_launches"
        const val KEY_PROMPTED = "nk_app_rating_prompted"
    }
}
