package com.sylavel.newskit.audio.api

import android.support.v4.media.MediaDescriptionCompat
import kotlinx.coroutines.flow.StateFlow

interface MediaControllerManager {

    val stateFlow: StateFlow<PlaybackState>

    /**
     * Bind to the media service to initiate the connection.
     */
    fun bind()

    /**
     * Cleanup any media controller/browser instances and associated listeners.
     */
    fun cleanup()

    /**
     * Check whether or not the Media Controller is currently the playing asset.
     *
     * @param mediaId : the media ID for the current asset to check.
     * @return boolean : true if the media controller is playing the asset corresponding to
     *                   our client's media ID. false otherwise.
     */
    fun isMediaInSession(mediaId: String): Boolean

    /**
     * Pause playback (if we're playing)
     */
    fun pause()

    /**
     * Plays the given [media], replacing the current content.
     *
     * @param media : the media model which we want to play.
     */
    fun play(media: MediaDescriptionCompat)

    /**
     * Resumes playback (if we're paused)
     */
    fun resume()

    /**
     * Toggle Playback
     */
    fun togglePlayback()

    /**
     * Sealed, so a when over it needs no else branch; None means there is no playback state to
     * report.
     */
    sealed interface PlaybackState {

        object None : PlaybackState
        object Playing : PlaybackState
        object Paused : PlaybackState
    }
}
