package com.wd.mobile.media.data.datasource

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import kotlinx.coroutines.flow.Flow

interface MediaBrowserDataSource {
    val mediaMetadata: Flow<MediaMetadataCompat>
    val playbackState: Flow<PlaybackStateCompat>
}
