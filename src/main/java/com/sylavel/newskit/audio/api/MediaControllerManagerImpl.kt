/*
 * Connects to the media service through a media browser, creates a media controller once the
 * browser is connected, and copies the session's playback state into a StateFlow. bind creates and
 * connects the browser. ConnectionCallback then creates the controller, and
 * MediaControllerCallback recomputes the state on metadata, playback and session-ready events.
 * Play, pause and resume calls do nothing while no controller exists, for example before the
 * connection completes or after cleanup. cleanup must run before another bind.
 */
package com.sylavel.newskit.audio.api

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.news.screens.util.extensions.lazyNotThreadSafe
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class MediaControllerManagerImpl(
    val context: Context,
    val mediaBrowserHelper: MediaBrowserHelper
) : MediaControllerManager {

    /**
     * Each read wraps playbackStateFlow in a read-only view.
     */
    override val stateFlow: StateFlow<MediaControllerManager.PlaybackState>
        get() = playbackStateFlow.asStateFlow()

    val playbackStateFlow =
        MutableStateFlow<MediaControllerManager.PlaybackState>(MediaControllerManager.PlaybackState.None)

    /**
     * Created on first use and then reused, so cleanup unregisters the same callback that was
     * registered on the controller.
     */
    val connectionCallback: MediaBrowserCompat.ConnectionCallback by lazyNotThreadSafe {
        createConnectionCallback()
    }
    val controllerCallback: MediaControllerCompat.Callback by lazyNotThreadSafe {
        createMediaControllerCallback()
    }

    var mediaBrowser: MediaBrowserCompat? = null
    var mediaController: MediaControllerCompat? = null

    override fun bind() {
        // A second bind without cleanup throws rather than replacing a browser that already
        // exists.
        if (mediaBrowser != null) {
            throw RuntimeException("MediaBrowserCompat has been created already. Call cleanup() before bind() to connect again.")
        }
        mediaBrowserHelper.getMediaBrowser(connectionCallback).also {
            it.connect()
            mediaBrowser = it
        }
    }

    override fun cleanup() {
        // Both fields are cleared so that a later bind is allowed, and controls do nothing until
        // the next connection.
        mediaBrowser?.apply {
            disconnect()
            mediaBrowser = null
        }
        mediaController?.apply {
            unregisterCallback(controllerCallback)
            this@MediaControllerManagerImpl.mediaController = null
        }
    }

    fun createConnectionCallback(): MediaBrowserCompat.ConnectionCallback {
        return ConnectionCallback()
    }

    fun createMediaController(): MediaControllerCompat? {
        // Returns null when no browser exists or the browser is not connected, because the session
        // token is only available after connection.
        val mediaBrowser = mediaBrowser ?: return null
        return if (mediaBrowser.isConnected) {
            MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(controllerCallback)
            }
        } else null
    }

    fun createMediaControllerCallback(): MediaControllerCompat.Callback {
        return MediaControllerCallback()
    }

    /**
     * Called when the media browser is connected.
     */
    open inner class ConnectionCallback : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            super.onConnected()
            mediaController = createMediaController()
        }
    }


    /**
     * The controller callback that triggers states for play/pause etc
     */
    open inner class MediaControllerCallback : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            updateState()
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            super.onPlaybackStateChanged(state)
            updateState()
        }

        override fun onSessionReady() {
            super.onSessionReady()
            updateState()
        }
    }

    override fun isMediaInSession(mediaId: String): Boolean {
        // False when there is no controller or no metadata; otherwise the media id in the session
        // metadata must equal mediaId exactly.
        return mediaController?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId
    }

    override fun pause() {
        mediaController?.transportControls?.pause()
    }

    override fun play(media: MediaDescriptionCompat) {
        // Stopping first lets the new item replace the current content before it is queued and
        // played; with a null controller all three steps do nothing.
        mediaController?.transportControls?.stop()
        mediaController?.addQueueItem(media)
        mediaController?.transportControls?.play()
    }

    override fun resume() {
        mediaController?.transportControls?.play()
    }

    override fun togglePlayback() {
        // A None or Paused state leads to resume, so toggling before any playback sends play.
        if (playbackStateFlow.value == MediaControllerManager.PlaybackState.Playing) {
            pause()
        } else {
            resume()
        }
    }

    @SuppressLint("SwitchIntDef")
    fun updateState() {
        // Maps the session state: no controller or no playback state gives None, STATE_PLAYING
        // gives Playing, and any other state, such as buffering or stopped, gives Paused.
        playbackStateFlow.value =
            when (mediaController?.playbackState?.state) {
                null -> MediaControllerManager.PlaybackState.None
                PlaybackStateCompat.STATE_PLAYING -> MediaControllerManager.PlaybackState.Playing
                else -> MediaControllerManager.PlaybackState.Paused
            }
    }
}
