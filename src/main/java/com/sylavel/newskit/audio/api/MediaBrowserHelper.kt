package com.sylavel.newskit.audio.api

import android.content.ComponentName
import android.support.v4.media.MediaBrowserCompat

/**
 * Connects to the media browser service that plays the audio.
 */
interface MediaBrowserHelper {
    val componentName: ComponentName

    fun getMediaBrowser(connectionCallback: MediaBrowserCompat.ConnectionCallback): MediaBrowserCompat
}
