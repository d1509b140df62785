package com.wd.mobile.media.data.datasource

import com.wd.mobile.core.model.WDMedia

/** Told by MediaBrowserDataSourceImpl when the session stops, pauses, plays or buffers; positions in ms. */
interface PlaybackStateChangedCallback {
    fun onStopped(position: Long, media: WDMedia)
    fun onPaused(position: Long, media: WDMedia)
    fun onPlaying(media: WDMedia)
    fun onBuffering(position: Long, media: WDMedia)
}
