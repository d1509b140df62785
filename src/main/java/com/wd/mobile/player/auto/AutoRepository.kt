/*
 * Fetches the automotive audio catalog for this application and converts the first group's entries
 * into Media3 MediaItems.
 */
package com.wd.mobile.player.auto

import androidx.media3.common.MediaItem
import com.sylavel.newskit.NKAppConfig
import javax.inject.Inject

class AutoRepository @Inject constructor(private val appConfig: NKAppConfig,
                                         private val mediaService: MediaAutoService) {

    /**
     * Returns null when the catalog has no groups; every group is mapped, but firstOrNull keeps
     * only the first.
     */
    suspend fun getAutoMediaItems(): List<MediaItem>? {
        return mediaService.getAutoMediaList(appConfig.applicationId)
            .mediaCatalog
            .map { autoMediaItems -> autoMediaItems.mediaItems.map { it.toMediaItem() } }
            .firstOrNull()
    }
}
