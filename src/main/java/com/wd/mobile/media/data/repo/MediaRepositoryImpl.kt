/*
 * Bridges domain code to the media session: metadata and playback state are read from the browser
 * data source, while seek, play and stop act through a controller requested from the controller
 * data source on each call. The mapper converts between WDMedia and session formats.
 */
package com.wd.mobile.media.data.repo

import android.support.v4.media.session.PlaybackStateCompat

import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.media.data.datasource.MediaBrowserDataSource
import com.wd.mobile.media.data.datasource.MediaControllerDataSource

import com.wd.mobile.media.domain.usecase.GetMediaPlaybackUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MediaRepositoryImpl @Inject constructor(
    private val mediaControllerDataSource: MediaControllerDataSource,
    private val mediaBrowserDataSource: MediaBrowserDataSource,
    private val mediaMapper: GetMediaPlaybackUseCase,
) :  MediaRepository{
    /**
     * Each read builds a new Flow that converts every metadata emission to WDMedia.
     */
    override val mediaMetadata: Flow<WDMedia>
        get() = mediaBrowserDataSource.mediaMetadata.map { mediaMapper.toWDMedia(it) }

    override val playbackState: Flow<PlaybackStateCompat>
        get() = mediaBrowserDataSource.playbackState

    override suspend fun seek(position: Long) {
        val controller = mediaControllerDataSource.getMediaController()
        controller.transportControls.seekTo(position)
    }

    /**
     * Stopping first ends whatever was playing before the new item is queued and playback starts.
     */
    override suspend fun play(media: WDMedia) {
        val controller = mediaControllerDataSource.getMediaController()
        controller.transportControls.stop()
        controller.addQueueItem(mediaMapper.toMediaDescription(media))
        controller.transportControls.play()
    }

    /**
     * True disconnects the controller data source without pausing; false only pauses and leaves
     * the connection in place.
     */
    override suspend fun stop(shouldRemoveSession: Boolean) {
        if (shouldRemoveSession) {
            mediaControllerDataSource.disconnect()
        } else {
            val controller = mediaControllerDataSource.getMediaController()
            controller.transportControls.pause()
        }
    }

}
