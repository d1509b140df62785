package com.wd.mobile.media.data.repo

import android.support.v4.media.session.PlaybackStateCompat
import com.wd.mobile.core.model.WDMedia
import kotlinx.coroutines.flow.Flow

/** The older player's session seen from the screens: what plays, its state, and the controls. */
interface MediaRepository {
    val mediaMetadata: Flow<WDMedia>
    val playbackState: Flow<PlaybackStateCompat>
    suspend fun seek(position: Long)
    suspend fun play(media: WDMedia)
    suspend fun stop(shouldRemoveSession: Boolean)
}
