/*
 * Creates media browsers that connect to the given media browser service, which is AudioService by
 * default.
 */
package com.sylavel.newskit.audio.api

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import com.sylavel.newskit.audio.app.AudioService

open class MediaBrowserHelperImpl(
    val context: Context,
    val serviceClass: Class<out MediaBrowserServiceCompat> = AudioService::class.java
) : MediaBrowserHelper {
    override val componentName: ComponentName
        get() = ComponentName(context, serviceClass)

    override fun getMediaBrowser(connectionCallback: MediaBrowserCompat.ConnectionCallback): MediaBrowserCompat {
        // Each call returns a new browser that is not yet connected and has no root hints, so the
        // caller must connect it.
        return MediaBrowserCompat(context, componentName, connectionCallback, null)
    }
}
