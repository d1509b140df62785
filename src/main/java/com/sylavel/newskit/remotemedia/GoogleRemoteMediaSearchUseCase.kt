/*
 * Converts a player MediaItem into a MediaDescriptionCompat, first trying to enrich items that
 * lack artwork from the music source. invoke runs findBestMediaItem and then hands the chosen item
 * to the same transform, so one transform instance shapes both steps.
 */
package com.sylavel.newskit.remotemedia

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.MediaItem
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform
import com.sylavel.newskit.remotemedia.library.MusicSource

open class GoogleRemoteMediaSearchUseCase(
        val mediaSource: MusicSource, val mediaModelTransform: GoogleRemoteMediaModelTransform
) {

    // Items without artwork are replaced by the source's full entry when one exists.
    open fun findBestMediaItem(mediaItem: MediaItem): MediaItem {
        // A lookup happens only when artwork is missing; an item that has artwork is returned
        // unchanged, even if its other metadata is empty.
        return if (mediaItem.mediaMetadata.artworkUri == null) {
            // The mediaId is the lookup key, and the result is whatever toMediaItem builds from
            // the source metadata, not a merge with the original item.
            mediaSource.getMedia(id = mediaItem.mediaId)
                    ?.let { mediaMetadata: MediaMetadataCompat -> mediaModelTransform.toMediaItem(mediaMetadata) }
                    ?: mediaItem
        } else {
            mediaItem
        }
    }

    /**
     * Because findBestMediaItem is open, a subclass can change how the item is chosen and still
     * reuse this conversion; callers write useCase(item).
     */
    operator fun invoke(mediaItem: MediaItem): MediaDescriptionCompat {
        return findBestMediaItem(mediaItem)
                .let { bestMediaItem -> mediaModelTransform.toMediaDescription(bestMediaItem) }
    }

}
