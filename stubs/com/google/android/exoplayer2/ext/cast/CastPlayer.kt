// Stand-in for ExoPlayer 2's Cast extension (com.google.android.exoplayer2.ext.cast, not served): the player that
// plays on a Cast receiver. A Cast device is not rebuilt: this player keeps the receiver's queue (queue items with
// the ids a receiver hands out), its play/pause state and position, and reports the session as available while the
// Cast framework has a connected session (never, where Google Play services' Cast context can't be had).
package com.google.android.exoplayer2.ext.cast

import android.os.Looper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class CastPlayer(
    private val castContext: CastContext?,
    private val mediaItemConverter: MediaItemConverter
) : SimpleBasePlayer(Looper.getMainLooper()) {

    private var sessionAvailabilityListener: SessionAvailabilityListener? = null
    private val queue = mutableListOf<MediaQueueItem>()
    private var nextItemId = 1
    private var currentIndex = 0
    private var positionMs = 0L
    private var playWhenReady = false
    private var state = Player.STATE_IDLE

    private val sessionListener = object : SessionManagerListener<CastSession> {
        override fun onSessionStarted(session: CastSession, sessionId: String) {
            sessionAvailabilityListener?.onCastSessionAvailable()
        }
        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            sessionAvailabilityListener?.onCastSessionAvailable()
        }
        override fun onSessionEnded(session: CastSession, error: Int) {
            sessionAvailabilityListener?.onCastSessionUnavailable()
        }
        override fun onSessionStarting(session: CastSession) {}
        override fun onSessionStartFailed(session: CastSession, error: Int) {}
        override fun onSessionEnding(session: CastSession) {}
        override fun onSessionResuming(session: CastSession, sessionId: String) {}
        override fun onSessionResumeFailed(session: CastSession, error: Int) {}
        override fun onSessionSuspended(session: CastSession, reason: Int) {}
    }

    init {
        castContext?.sessionManager?.addSessionManagerListener(sessionListener, CastSession::class.java)
    }

    val isCastSessionAvailable: Boolean
        get() = castContext?.sessionManager?.currentCastSession?.isConnected == true

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        sessionAvailabilityListener = listener
    }

    /** The receiver's queue item with this item id, or null. */
    fun getItem(itemId: Int): MediaQueueItem? = queue.firstOrNull { it.itemId == itemId }

    override fun getState(): State = State.Builder()
        .setAvailableCommands(
            Player.Commands.Builder().addAll(
                Player.COMMAND_PLAY_PAUSE, Player.COMMAND_PREPARE, Player.COMMAND_STOP, Player.COMMAND_RELEASE,
                Player.COMMAND_SET_MEDIA_ITEM, Player.COMMAND_CHANGE_MEDIA_ITEMS, Player.COMMAND_GET_TIMELINE,
                Player.COMMAND_GET_CURRENT_MEDIA_ITEM, Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
                Player.COMMAND_SEEK_TO_MEDIA_ITEM, Player.COMMAND_SEEK_TO_DEFAULT_POSITION
            ).build()
        )
        .setPlaylist(queue.map { item ->
            MediaItemData.Builder(item.itemId)
                .setMediaItem(mediaItemConverter.toMediaItem(item))
                .setDurationUs(C.TIME_UNSET)
                .build()
        })
        .setCurrentMediaItemIndex(if (queue.isEmpty()) C.INDEX_UNSET else currentIndex)
        .setContentPositionMs(positionMs)
        .setPlayWhenReady(playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
        .setPlaybackState(if (queue.isEmpty()) Player.STATE_IDLE else state)
        .build()

    override fun handleSetMediaItems(mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long): ListenableFuture<*> {
        queue.clear()
        mediaItems.forEach { item ->
            // The receiver gives each queue item its id.
            queue += mediaItemConverter.toMediaQueueItem(item).also { it.writer.setItemId(nextItemId++) }
        }
        currentIndex = if (startIndex == C.INDEX_UNSET) 0 else startIndex
        positionMs = if (startPositionMs == C.TIME_UNSET) 0 else startPositionMs
        state = if (queue.isEmpty()) Player.STATE_IDLE else Player.STATE_READY
        return Futures.immediateVoidFuture()
    }

    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
        this.playWhenReady = playWhenReady
        return Futures.immediateVoidFuture()
    }

    override fun handlePrepare(): ListenableFuture<*> {
        if (queue.isNotEmpty()) state = Player.STATE_READY
        return Futures.immediateVoidFuture()
    }

    override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> {
        if (mediaItemIndex != C.INDEX_UNSET) currentIndex = mediaItemIndex
        this.positionMs = if (positionMs == C.TIME_UNSET) 0 else positionMs
        return Futures.immediateVoidFuture()
    }

    override fun handleStop(): ListenableFuture<*> {
        state = Player.STATE_IDLE
        playWhenReady = false
        return Futures.immediateVoidFuture()
    }

    override fun handleRelease(): ListenableFuture<*> {
        castContext?.sessionManager?.removeSessionManagerListener(sessionListener, CastSession::class.java)
        sessionAvailabilityListener = null
        return Futures.immediateVoidFuture()
    }
}
