package com.wd.mobile.media.data.datasource

import mediaitem.MediaItemState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Bridges the last played media stream into the data source's metadata flow.
 */
class MediaMetadataCollector(private val mediaBrowserDataSource: MediaBrowserDataSourceImpl) : FlowCollector<MediaItemState> {

    override suspend fun emit(value: MediaItemState) {
        handleItem(value)
    }

    private fun handleItem(item: MediaItemState) {
        // Only Loaded states emit; other states leave the cached metadata unchanged.
        if (item is MediaItemState.Loaded) {
            mediaBrowserDataSource.mediaMetadataFlow.tryEmit(mediaBrowserDataSource.mediaMapper.toMediaMetadata(item.media))
        }
    }
}
