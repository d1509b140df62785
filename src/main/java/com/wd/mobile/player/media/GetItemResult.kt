/*
 * Answers a single-item request by looking up the media ID in the media library.
 */
package com.wd.mobile.player.media

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams

internal suspend fun getItemResult(
    service: MediaService,
    mediaId: String,
): LibraryResult<MediaItem> {
    val item = service.mediaLibrary.getMediaItemByMediaId(mediaId)

    // An unknown ID still gives a successful result, carrying MediaItem.EMPTY rather than an error
    // code.
    return if (item != null) {
        LibraryResult.ofItem(item, LibraryParams.Builder().build())
    } else {
        LibraryResult.ofItem(MediaItem.EMPTY, LibraryParams.Builder().build())
    }
}
