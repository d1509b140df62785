/*
 * Answers a children request by looking up the parent ID in the media library; an unknown ID gives
 * a successful result with an empty list, not an error.
 */
package com.wd.mobile.player.media

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import com.google.common.collect.ImmutableList

internal suspend fun getChildrenResult(
    service: MediaService,
    parentId: String,
): LibraryResult<ImmutableList<MediaItem>> {
    val children = service.mediaLibrary[parentId] ?: ImmutableList.of()
    return LibraryResult.ofItemList(children, LibraryParams.Builder().build())
}
