/*
 * Connects an ExoPlayer Player to a MediaSessionCompat through the MediaSessionConnector
 * extension. createMediaSessionConnector installs a queue editor and a timeline-based queue
 * navigator, which both convert between MediaDescriptionCompat and MediaItem through the shared
 * transform. connect then sets the player and a playback preparer built for that player. The
 * preparer supports only the plain prepare action; the other prepare variants and custom commands
 * do nothing. Each factory method is open, so a subclass can replace one piece without rebuilding
 * the rest.
 */
package com.sylavel.newskit.audio.api.exoPlayer

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.sylavel.newskit.audio.api.MediaModelTransform

open class MediaSessionConnectorHelperImpl(val transform: MediaModelTransform) : MediaSessionConnectorHelper {
    override fun createMediaSessionConnector(mediaSession: MediaSessionCompat): MediaSessionConnector =
        MediaSessionConnector(mediaSession).apply {

            setQueueEditor(createQueueEditor())
            setQueueNavigator(createQueueNavigator(mediaSession))
        }

    /**
     * The preparer captures the given player, so connecting another player later also replaces the
     * preparer.
     */
    override fun connect(connector: MediaSessionConnector, player: Player) {
        connector.setPlayer(player)
        connector.setPlaybackPreparer(createPlaybackPreparer(player))
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun createQueueNavigator(mediaSession: MediaSessionCompat): MediaSessionConnector.QueueNavigator = QueueNavigator(mediaSession, transform)

    @Suppress("MemberVisibilityCanBePrivate")
    open fun createQueueEditor(): MediaSessionConnector.QueueEditor = QueueEditor(transform)

    @Suppress("MemberVisibilityCanBePrivate")
    open fun createPlaybackPreparer(player: Player): MediaSessionConnector.PlaybackPreparer = PlaybackPreparer(player)

    open class PlaybackPreparer(val player: Player) : MediaSessionConnector.PlaybackPreparer {

        // Only ACTION_PREPARE is advertised, matching onPrepare as the only preparer method that
        // acts.
        override fun getSupportedPrepareActions(): Long {
            return (
                PlaybackStateCompat.ACTION_PREPARE
                )
        }

        override fun onPrepare(playWhenReady: Boolean) {
            // playWhenReady is set before prepare, so when requested, playback begins as soon as
            // the player is ready.
            player.playWhenReady = playWhenReady
            player.prepare()
        }

        override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) = Unit

        // Returning false tells the connector the command was not handled.
        override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean = false

        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit
    }

    open class QueueNavigator(val mediaSession: MediaSessionCompat, val transform: MediaModelTransform) :
        TimelineQueueNavigator(mediaSession) {
        /**
         * Each queue entry is rebuilt from the player's media item at that window, so controllers
         * see the player's current playlist.
         */
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            return transform.toMediaDescription(player.getMediaItemAt(windowIndex))
        }
    }

    open class QueueEditor(val transform: MediaModelTransform) : MediaSessionConnector.QueueEditor {

        override fun onAddQueueItem(player: Player, description: MediaDescriptionCompat) {
            with(transform.toMediaItem(description)) {
                // In ENDED or IDLE the new item replaces the whole playlist. Otherwise, an empty
                // playlist is set and a non-empty one is appended to. Example: playing with 2
                // items gives 3; ended with 2 items gives 1.
                when (player.playbackState) {
                    Player.STATE_ENDED,
                    Player.STATE_IDLE -> {
                        player.setMediaItem(this)
                    }
                    else -> {
                        when (player.mediaItemCount) {
                            0 -> player.setMediaItem(this)
                            else -> player.addMediaItem(this)
                        }
                    }
                }
            }
        }

        override fun onAddQueueItem(player: Player, description: MediaDescriptionCompat, index: Int) {
            // The index is passed to the player unchanged.
            player.addMediaItem(index, transform.toMediaItem(description))
        }

        override fun onRemoveQueueItem(player: Player, description: MediaDescriptionCompat) {
            with(transform.toMediaItem(description)) {
                // Matches by MediaItem equality against a freshly transformed item and removes
                // only the first match; if no item is equal, nothing is removed.
                for (i in 0 until player.mediaItemCount) {
                    val queueItem = player.getMediaItemAt(i)
                    if (queueItem == this) {
                        player.removeMediaItem(i)
                        break
                    }
                }
            }
        }

        override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean = false
    }
}
