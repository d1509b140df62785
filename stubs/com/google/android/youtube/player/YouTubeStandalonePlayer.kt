/*
 * Stand-in for the YouTube Android Player API jar (com.google.android.youtube.player, not served by
 * any registry): the intent that plays a video in the YouTube app, with the developer key as an extra.
 */
package com.google.android.youtube.player

import android.app.Activity
import android.content.Intent
import android.net.Uri

object YouTubeStandalonePlayer {
    @JvmStatic
    fun createVideoIntent(activity: Activity, developerKey: String, videoId: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))
            .setPackage("com.google.android.youtube")
            .putExtra("developer_key", developerKey)
            .putExtra("app_package", activity.packageName)
}
