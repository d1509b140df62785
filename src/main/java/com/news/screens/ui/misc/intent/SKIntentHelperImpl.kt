/*
 * Builds an intent for this app's system details settings page, adds any extras, and returns it
 * only if the PackageManager finds an activity to handle it.
 */
package com.news.screens.ui.misc.intent

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

open class SKIntentHelperImpl(protected val ctx: Context): SKIntentHelper {
    override fun createAppSettingsIntent(bundle: Bundle?): Intent? {
        val settingsIntent = Intent()
        settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        settingsIntent.data = Uri.fromParts("package", ctx.packageName, null)

        bundle?.let {
            settingsIntent.putExtras(it)
        }

        return if(isIntentSafe(settingsIntent)) {
            settingsIntent
        } else {
            null
        }
    }

    override fun isIntentSafe(intent: Intent): Boolean {
        val packageManager = ctx.packageManager
        // MATCH_DEFAULT_ONLY limits results to activities that accept CATEGORY_DEFAULT, which are
        // the ones an implicit startActivity can reach.
        val activities = packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        return activities.isNotEmpty()
    }
}
