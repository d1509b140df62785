// Stand-in for ExoPlayer 2's Cast extension (com.google.android.exoplayer2.ext.cast, not served): turns player media
// items into Cast queue items and back.
package com.google.android.exoplayer2.ext.cast

import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaQueueItem

interface MediaItemConverter {
    fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem

    fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem
}
