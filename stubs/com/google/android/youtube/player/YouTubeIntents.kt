/*
 * Stand-in for the YouTube Android Player API jar (com.google.android.youtube.player, not served by
 * any registry): whether the YouTube app is installed and can play a video, asked of the package
 * manager.
 */
package com.google.android.youtube.player

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object YouTubeIntents {
    private const val YOUTUBE_PACKAGE = "com.google.android.youtube"

    @JvmStatic
    fun isYouTubeInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(YOUTUBE_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun canResolvePlayVideoIntent(context: Context): Boolean =
        context.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:")).setPackage(YOUTUBE_PACKAGE), 0
        ).isNotEmpty()
}
