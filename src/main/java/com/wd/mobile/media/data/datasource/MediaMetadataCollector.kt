package com.wd.mobile.media.data.datasource

import com.wd.mobile.media.domain.model.LastPlayedMedia
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the last played media flow for MediaBrowserDataSourceImpl, converting items with that
 * source's mediaMapper and writing them into its internal metadata flow, which is why both members
 * are internal.
 */
class MediaMetadataCollector(private val mediaBrowserDataSource: MediaBrowserDataSourceImpl) : FlowCollector<LastPlayedMedia> {

    override suspend fun emit(value: LastPlayedMedia) {
        handleItem(value)
    }

    private fun handleItem(item: LastPlayedMedia) {
        // Only Available states emit; other states leave the cached metadata unchanged.
        if (item is LastPlayedMedia.Available) {
            // Emits into the same replaying flow that the session callback fills, so the newest
            // value from either source becomes the current item.
            mediaBrowserDataSource.mediaMetadataFlow.tryEmit(mediaBrowserDataSource.mediaMapper.toMediaMetadata(item.media))
        }
    }
}
