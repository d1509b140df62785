/*
 * Switches playback between a local ExoPlayer and a CastPlayer, connecting whichever one is active
 * to the media session connector. attachPlayer creates the shared CastPlayer once, held in the
 * companion so it outlives any single manager. It then registers a session availability listener
 * and a cast state listener, and cleanup unregisters both. Session events drive switchToCast and
 * switchToLocal, which move queue, position and play state across through switchPlayer and flip
 * isCasting. isCasting is null until connectPlayer sets it, and while it is null both switch
 * methods do nothing.
 */
package com.sylavel.newskit.remotemedia.api

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.sylavel.newskit.audio.api.AudioHelper
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerManagerImpl
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper
import com.sylavel.newskit.chromecast.CastUtils

open class CastPlayerManagerImpl(
    context: Context,
    connectorHelper: MediaSessionConnectorHelper,
    analyticsListener: AnalyticsListener,
    val castTransform: GoogleRemoteMediaModelTransform,
    audioHelper: AudioHelper
) : ExoPlayerManagerImpl(context, connectorHelper, analyticsListener, audioHelper), CastPlayerManager {

    var castStateListener: CastStateListener? = null
    /**
     * Null before connectPlayer runs, then true or false for the player last connected or switched
     * to.
     */
    var isCasting: Boolean? = null
    val castContext: CastContext? = CastUtils.safeGetCastContext(context)

    override fun attachPlayer(mediaSession: MediaSessionCompat) {
        if (castPlayer == null) {
            // Created only when a CastContext was obtained; otherwise castPlayer stays null and
            // only the local player is ever connected.
            CAST_PLAYER = castContext?.let { CastPlayer(it, castTransform) }
        }
        super.attachPlayer(mediaSession)
        castPlayer?.setSessionAvailabilityListener(createSessionAvailabilityListener())
        createCastStateListener().also {
            castContext?.addCastStateListener(it)
            castStateListener = it
        }
    }

    override fun cleanup() {
        super.cleanup()
        castPlayer?.setSessionAvailabilityListener(null)
        castStateListener?.let { castContext?.removeCastStateListener(it) }
        castStateListener = null
    }

    override fun connectPlayer() {
        // Without a connector the method returns before isCasting is set, so it can remain null.
        val connector = connector ?: return
        val castPlayer = castPlayer
        var player: Player? = castPlayer
        isCasting = castPlayer?.isCastSessionAvailable ?: false
        // Falls back to the local player when there is no CastPlayer or no session. For example, a
        // CastPlayer with no available session gives isCasting false and connects exoPlayer.
        if (isCasting != true || player == null) {
            player = exoPlayer
        }
        if (player != null) {
            connectorHelper.connect(connector, player)
        }
    }

    open fun createCastStateListener(): CastStateListener = CastStateListenerImpl()

    open fun createSessionAvailabilityListener(): SessionAvailabilityListener = CastSessionAvailabilityListener()

    override val castPlayer: CastPlayer?
        get() = CAST_PLAYER

    /**
     * For a CastPlayer the list is rebuilt from the remote queue through castTransform, dropping
     * entries without the stored media item data. For a local player each item is copied, and if
     * playWhenReady is false its metadata is marked not playable.
     */
    open fun getMediaItems(player: Player): List<MediaItem> {
        return if (player is CastPlayer) {
            return ExoPlayerCastUtils.getMediaQueueItems(player).map {
                castTransform.toMediaItem(it)
            }
        } else {
            (0 until player.mediaItemCount).map {
                player.getMediaItemAt(it).let { mediaItem ->
                    if (!player.playWhenReady) {
                        mediaItem.buildUpon()
                            .setMediaMetadata(mediaItem.mediaMetadata.buildUpon().setIsPlayable(player.playWhenReady).build())
                            .build()
                    } else {
                        mediaItem
                    }
                }
            }.toList()
        }
    }

    open fun switchPlayer(fromPlayer: Player, toPlayer: Player) {
        // The connector moves to the target player first; with no connector nothing is
        // transferred.
        connector?.let {
            connectorHelper.connect(it, toPlayer)
        } ?: return
        val currentPosition: Long
        val playWhenReady: Boolean
        val currentPeriodIndex: Int
        // An idle or ended source hands over no position, so the target starts paused at the
        // default position of the first item.
        when (fromPlayer.playbackState) {
            Player.STATE_IDLE, Player.STATE_ENDED -> {
                playWhenReady = false
                currentPosition = C.TIME_UNSET
                currentPeriodIndex = 0
            }
            else -> {
                currentPosition = fromPlayer.currentPosition
                playWhenReady = fromPlayer.playWhenReady
                currentPeriodIndex = fromPlayer.currentPeriodIndex
            }
        }
        val mediaItems = getMediaItems(fromPlayer)
        fromPlayer.pause()
        // Only the idle/ended values reach the plain overload. Otherwise the period index is
        // passed as the start item index, e.g. index 2 at 30000 ms resumes item 2 at 30 s.
        if (currentPeriodIndex == 0 && currentPosition == C.TIME_UNSET) {
            toPlayer.setMediaItems(mediaItems)
        } else {
            toPlayer.setMediaItems(mediaItems, currentPeriodIndex, currentPosition)
        }
        toPlayer.playWhenReady = playWhenReady
    }

    open fun switchToCast() {
        // Acts only when currently local; null (before connectPlayer) or true returns early.
        if (isCasting != false) return
        val castPlayer = castPlayer ?: return
        val exoPlayer = exoPlayer ?: return
        switchPlayer(exoPlayer, castPlayer)
        isCasting = true
    }

    open fun switchToLocal() {
        if (isCasting != true) return
        val castPlayer = castPlayer ?: return
        val exoPlayer = exoPlayer ?: return
        switchPlayer(castPlayer, exoPlayer)
        isCasting = false
        // The local player is prepared only after it has received the queue and play state.
        exoPlayer.prepare()
    }

    open inner class CastStateListenerImpl : CastStateListener {

        /**
         * Starts from the context's current state so the first callback has a real value to
         * compare against. Without a CastContext it starts at NO_DEVICES_AVAILABLE.
         */
        var castState: Int = castContext?.castState ?: CastState.NO_DEVICES_AVAILABLE

        override fun onCastStateChanged(newState: Int) {
            // Only leaving CONNECTED triggers switchToLocal. For example, CONNECTED to
            // NOT_CONNECTED switches back, while NOT_CONNECTED to CONNECTING does nothing.
            if (newState != castState && castState == CastState.CONNECTED) {
                switchToLocal()
            }
            castState = newState
        }
    }

    open inner class CastSessionAvailabilityListener : SessionAvailabilityListener {
        override fun onCastSessionAvailable() {
            switchToCast()
        }

        override fun onCastSessionUnavailable() {
            switchToLocal()
        }
    }

    companion object {
        /**
         * Shared by every instance: attachPlayer creates it only while it is null, and cleanup
         * never clears it.
         */
        var CAST_PLAYER: CastPlayer? = null
    }
}
