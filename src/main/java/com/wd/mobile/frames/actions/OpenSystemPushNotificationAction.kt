/*
 * Frame action that opens the system notification settings screen for this app.
 */
package com.wd.mobile.frames.actions

import android.content.Intent
import android.provider.Settings
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action

class OpenSystemPushNotificationAction : Action() {
    companion object {
        const val ACTION_TYPE = "open-system-push-settings"
    }

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        // The application context is used so the action does not depend on the holder's activity.
        val context = frameViewHolder.itemView.context.applicationContext
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        // NEW_TASK is required because the activity is started from a non-activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Legacy extras for older platform versions
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        // Newer platform versions read the package name from this standard extra.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }
}
