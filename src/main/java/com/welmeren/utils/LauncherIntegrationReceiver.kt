/*
 * Handles a broadcast by working out whether the user still has to log in and passing that flag to
 * LauncherIntegration.update.
 */
package com.welmeren.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.zensario.tsliveen.R

class LauncherIntegrationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val prefs = context.getSharedPreferences("TRACE_SHARED_PREFS_FILE", Context.MODE_PRIVATE)
        // Login counts as required only when the build supports login and no token is stored; a
        // missing token and an empty one both count.
        val loginRequired = (context.resources.getBoolean(R.bool.supports_login)
                && TextUtils.isEmpty(prefs.getString("LOGIN_TOKEN_KEY", null)))
        LauncherIntegration.update(context, loginRequired)
    }
}
