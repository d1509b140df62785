/*
 * Wraps a media3 Player so the app can swap the player underneath without losing its state. Almost
 * every call is passed straight to the wrapped player. Calls that change the playlist also update
 * a local mirror in the same way, so the mirror and the wrapped player keep the same order. An
 * inner listener keeps the current item index up to date from the wrapped player's events.
 * setPlayer uses the mirror, that index and the recorded listeners to rebuild the playlist,
 * settings and position on the new player.
 */
package com.wd.mobile.player.media

import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Player.EVENT_MEDIA_ITEM_TRANSITION
import androidx.media3.common.Player.EVENT_MEDIA_METADATA_CHANGED
import androidx.media3.common.Player.EVENT_POSITION_DISCONTINUITY
import androidx.media3.common.Player.EVENT_TIMELINE_CHANGED
import androidx.media3.common.Player.Listener
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi
import com.wd.mobile.core.ext.isLive
import java.util.ArrayDeque
import kotlin.math.min
import com.google.common.collect.ImmutableList

class PlaylistPlayer(
    private var player: Player,
) : Player {
    /**
     * Listeners added through addListener are attached to the wrapped player itself. They are also
     * recorded here so setPlayer can move each one to the new player. The internal playerListener
     * is kept separately and is not in this list.
     */
    private val listeners: MutableList<Listener> = mutableListOf()
    /**
     * Always attached to whichever player is currently wrapped. It is registered in init and moved
     * by setPlayer.
     */
    private val playerListener: Listener = EventsListener()

    // Mirror of the wrapped player's playlist, carried over when the player is swapped
    private val playlistItems: MutableList<MediaItem> = mutableListOf()

    /**
     * Last media item index reported by the wrapped player. It starts at 0 and only EventsListener
     * changes it, so calls such as seekTo or setMediaItems take effect here only once the wrapped
     * player delivers its events. getCurrentMediaItemIndex, getCurrentMediaItem and setPlayer all
     * read it.
     */
    private var currentIndex: Int = 0

    init {
        // Attached at construction so currentIndex follows the first player from the start.
        this.player.addListener(playerListener)
    }

    private inner class EventsListener : Listener {
        override fun onEvents(
            player1: Player,
            events: Player.Events,
        ) {
            // On an item transition that arrives without a metadata change in the same batch, each
            // registered listener is given the new item's metadata from the mirror. For example, a
            // move from item 0 to item 1 with no metadata event delivers
            // playlistItems[1].mediaMetadata.
            if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION) && (!events.contains(EVENT_MEDIA_METADATA_CHANGED))) {
                if (playlistItems.isNotEmpty()) {
                    // This indexes the mirror with the wrapped player's index, which is why every
                    // playlist change must keep both lists in the same order.
                    listeners.forEach { it.onMediaMetadataChanged(playlistItems[player1.currentMediaItemIndex].mediaMetadata) }
                }
            }
            // A timeline change, an item transition or a position discontinuity can each move the
            // current item, so any of them refreshes the index.
            if (events.contains(EVENT_TIMELINE_CHANGED) ||
                events.contains(EVENT_MEDIA_ITEM_TRANSITION) ||
                events.contains(EVENT_POSITION_DISCONTINUITY)
            ) {
                // An empty timeline is skipped, so the last known index survives a clear.
                // getCurrentMediaItem then returns null through getOrNull until items are loaded
                // again.
                if (!player1.currentTimeline.isEmpty) {
                    currentIndex = player1.currentMediaItemIndex
                }
            }
        }
    }

    /**
     * Returns a copy of the mirror taken at the time of the call. Later playlist edits do not
     * change a list that was already returned.
     */
    val playlist: List<MediaItem>
        get() = ImmutableList.copyOf(
            playlistItems,
        )

    /**
     * Steps run in this order: stop the old player, move the listeners, copy settings, load the
     * mirror at currentIndex, prepare, then copy playWhenReady. The player reference is swapped
     * last, so every read of player before that still reads the old player. The old player is
     * stopped but not released here.
     */
    fun setPlayer(newPlayer: Player) {
        player.stop()
        // Each external listener is taken off the old player and put on the new one, so the app
        // keeps receiving callbacks.
        listeners.forEach {
            player.removeListener(it)
            newPlayer.addListener(it)
        }
        player.removeListener(playerListener)
        newPlayer.addListener(playerListener)
        // Repeat mode, shuffle, playlist metadata, track selection and volume are copied. Other
        // settings, such as playback parameters, audio attributes and surfaces, are not.
        newPlayer.repeatMode = player.repeatMode
        newPlayer.shuffleModeEnabled = player.shuffleModeEnabled
        newPlayer.playlistMetadata = player.playlistMetadata
        newPlayer.trackSelectionParameters = player.trackSelectionParameters
        newPlayer.volume = player.volume

        // Reads the mirror item at currentIndex and checks it with the isLive extension. If the
        // mirror is empty, the item is null and the non-live branch runs.
        val livePlayback = currentMediaItem?.isLive == true
        if (livePlayback) {
            // Live items start from the default position of the current index; others resume at the current index and position
            newPlayer.setMediaItems(playlistItems, currentIndex, C.TIME_UNSET)
        } else {
            // Resumes from the old player's content position. For example, item 2 at 45000 ms
            // starts the new player on item 2 at 45000 ms.
            newPlayer.setMediaItems(playlistItems, currentIndex, player.contentPosition)
        }
        // Prepare comes before playWhenReady is set, so if the old player was set to play, the new
        // one starts once it is ready.
        newPlayer.prepare()
        // preserves the source play when ready
        newPlayer.playWhenReady = player.playWhenReady

        player = newPlayer
    }

    /**
     * The listener is attached to the wrapped player directly and recorded so setPlayer can move
     * it later.
     */
    override fun addListener(listener: Listener) {
        player.addListener(listener)
        listeners.add(listener)
    }

    /**
     * The mirror takes the same operation with the same arguments as the wrapped player, and the
     * same applies to the other add overloads below.
     */
    override fun addMediaItem(mediaItem: MediaItem) {
        player.addMediaItem(mediaItem)
        playlistItems.add(mediaItem)
    }

    override fun addMediaItem(
        index: Int,
        mediaItem: MediaItem,
    ) {
        player.addMediaItem(index, mediaItem)
        playlistItems.add(index, mediaItem)
    }

    override fun addMediaItems(mediaItems: MutableList<MediaItem>) {
        player.addMediaItems(mediaItems)
        playlistItems.addAll(mediaItems)
    }

    override fun addMediaItems(
        index: Int,
        mediaItems: MutableList<MediaItem>,
    ) {
        player.addMediaItems(index, mediaItems)
        playlistItems.addAll(index, mediaItems)
    }

    override fun canAdvertiseSession(): Boolean = player.canAdvertiseSession()

    override fun clearMediaItems() {
        player.clearMediaItems()
        playlistItems.clear()
    }

    override fun decreaseDeviceVolume() {
        player.decreaseDeviceVolume()
    }

    override fun decreaseDeviceVolume(flags: Int) {
        player.decreaseDeviceVolume(flags)
    }

    override fun getApplicationLooper(): Looper = player.applicationLooper

    override fun getAudioAttributes(): AudioAttributes = player.audioAttributes

    override fun getAvailableCommands(): Player.Commands = player.availableCommands

    override fun getBufferedPercentage(): Int = player.bufferedPercentage

    override fun getBufferedPosition(): Long = player.bufferedPosition

    override fun getContentBufferedPosition(): Long = player.contentBufferedPosition

    override fun getContentDuration(): Long = player.contentDuration

    override fun getContentPosition(): Long = player.contentPosition

    override fun getCurrentAdGroupIndex(): Int = player.currentAdGroupIndex

    override fun getCurrentAdIndexInAdGroup(): Int = player.currentAdIndexInAdGroup

    override fun getCurrentCues(): CueGroup = player.currentCues

    override fun getCurrentLiveOffset(): Long = player.currentLiveOffset

    @OptIn(UnstableApi::class)
    override fun getCurrentManifest(): Any? = player.currentManifest

    /**
     * Taken from the mirror rather than the wrapped player. getOrNull gives null when the mirror
     * is empty or currentIndex is past its end.
     */
    override fun getCurrentMediaItem(): MediaItem? = playlist.getOrNull(currentIndex)

    /**
     * This is the index from the last delivered event, not a value read live from the wrapped
     * player.
     */
    override fun getCurrentMediaItemIndex(): Int = currentIndex

    override fun getCurrentPeriodIndex(): Int = player.currentPeriodIndex

    override fun getCurrentPosition(): Long = player.currentPosition

    override fun getCurrentTimeline(): Timeline = player.currentTimeline

    override fun getCurrentTracks(): Tracks = player.currentTracks

    @OptIn(UnstableApi::class)
    override fun getCurrentWindowIndex(): Int = player.currentWindowIndex

    override fun getDeviceInfo(): DeviceInfo = player.deviceInfo

    override fun getDeviceVolume(): Int = player.deviceVolume

    override fun getDuration(): Long = player.duration

    override fun getMaxSeekToPreviousPosition(): Long = player.maxSeekToPreviousPosition

    /**
     * Reads the wrapped player's playlist, not the mirror.
     */
    override fun getMediaItemAt(index: Int): MediaItem = player.getMediaItemAt(index)

    override fun getMediaItemCount(): Int = player.mediaItemCount

    override fun getMediaMetadata(): MediaMetadata = player.mediaMetadata

    override fun getNextMediaItemIndex(): Int = player.nextMediaItemIndex

    @OptIn(UnstableApi::class)
    override fun getNextWindowIndex(): Int = player.nextWindowIndex

    override fun getPlayWhenReady(): Boolean = player.playWhenReady

    override fun getPlaybackParameters(): PlaybackParameters = player.playbackParameters

    override fun getPlaybackState(): Int = player.playbackState

    override fun getPlaybackSuppressionReason(): Int = player.playbackSuppressionReason

    override fun getPlayerError(): PlaybackException? = player.playerError

    override fun getPlaylistMetadata(): MediaMetadata = player.playlistMetadata

    override fun getPreviousMediaItemIndex(): Int = player.previousMediaItemIndex

    @OptIn(UnstableApi::class)
    override fun getPreviousWindowIndex(): Int = player.previousWindowIndex

    override fun getRepeatMode(): Int = player.repeatMode

    override fun getSeekBackIncrement(): Long = player.seekBackIncrement

    override fun getSeekForwardIncrement(): Long = player.seekForwardIncrement

    override fun getShuffleModeEnabled(): Boolean = player.shuffleModeEnabled

    @OptIn(UnstableApi::class)
    override fun getSurfaceSize(): Size = player.surfaceSize

    override fun getTotalBufferedDuration(): Long = player.totalBufferedDuration

    override fun getTrackSelectionParameters(): TrackSelectionParameters = player.trackSelectionParameters

    override fun getVideoSize(): VideoSize = player.videoSize

    override fun getVolume(): Float = player.volume


    override fun hasNextMediaItem(): Boolean = player.hasNextMediaItem()



    override fun hasPreviousMediaItem(): Boolean = player.hasPreviousMediaItem()


    override fun increaseDeviceVolume() {
        player.increaseDeviceVolume()
    }

    override fun increaseDeviceVolume(flags: Int) {
        player.increaseDeviceVolume(flags)
    }

    override fun isCommandAvailable(command: Int): Boolean = player.isCommandAvailable(command)

    override fun isCurrentMediaItemDynamic(): Boolean = player.isCurrentMediaItemDynamic

    override fun isCurrentMediaItemLive(): Boolean = player.isCurrentMediaItemLive

    override fun isCurrentMediaItemSeekable(): Boolean = player.isCurrentMediaItemSeekable

    @OptIn(UnstableApi::class)
    override fun isCurrentWindowDynamic(): Boolean = player.isCurrentWindowDynamic

    @OptIn(UnstableApi::class)
    override fun isCurrentWindowLive(): Boolean = player.isCurrentWindowLive

    @OptIn(UnstableApi::class)
    override fun isCurrentWindowSeekable(): Boolean = player.isCurrentWindowSeekable

    override fun isDeviceMuted(): Boolean = player.isDeviceMuted

    override fun mute() {
        player.mute()
    }

    override fun unmute() {
        player.unmute()
    }

    override fun isLoading(): Boolean = player.isLoading

    override fun isPlaying(): Boolean = player.isPlaying

    override fun isPlayingAd(): Boolean = player.isPlayingAd

    /**
     * The mirror removes the item, then inserts it at toIndex clamped to the shortened size. With
     * 3 items, moving index 0 to 5 removes it, leaving 2 items, and inserts it at 2, the end.
     */
    override fun moveMediaItem(
        fromIndex: Int,
        toIndex: Int,
    ) {
        player.moveMediaItem(fromIndex, toIndex)
        val movedItem = playlistItems.removeAt(fromIndex)
        playlistItems.add(min(toIndex, playlistItems.size), movedItem)
    }

    /**
     * The range [fromIndex, min(toIndex, size)) is removed from the back so earlier indices stay
     * valid. addFirst keeps the items in their original order. With [A,B,C,D,E] and the call (1,
     * 3, 0): C is removed, then B, giving the deque [B,C] and the list [A,D,E]. Inserting at 0
     * gives [B,C,A,D,E].
     */
    override fun moveMediaItems(
        fromIndex: Int,
        toIndex: Int,
        newIndex: Int,
    ) {
        player.moveMediaItems(fromIndex, toIndex, newIndex)
        val movedItems = ArrayDeque<MediaItem>()
        for (i in min(toIndex, playlistItems.size) - fromIndex - 1 downTo 0) {
            movedItems.addFirst(playlistItems.removeAt(index = fromIndex + i))
        }
        playlistItems.addAll(min(newIndex, playlistItems.size), movedItems)
    }


    override fun pause() {
        player.pause()
    }

    override fun play() {
        player.play()
    }

    override fun prepare() {
        player.prepare()
    }


    /**
     * Clears the mirror. The recorded listeners and currentIndex are left as they are.
     */
    override fun release() {
        player.release()
        playlistItems.clear()
    }

    /**
     * The listener is also dropped from the record, so a later setPlayer does not move it.
     */
    override fun removeListener(listener: Listener) {
        player.removeListener(listener)
        listeners.remove(listener)
    }

    /**
     * The mirror removes the same index as the wrapped player.
     */
    override fun removeMediaItem(index: Int) {
        player.removeMediaItem(index)
        playlistItems.removeAt(index)
    }

    /**
     * Removes from the highest index down so the indices still to remove do not shift. With 4
     * items and the range (1, 10), i runs from 2 down to 0 and removes indices 3, 2, then 1.
     */
    override fun removeMediaItems(
        fromIndex: Int,
        toIndex: Int,
    ) {
        player.removeMediaItems(fromIndex, toIndex)
        for (i in min(toIndex, playlistItems.size) - fromIndex - 1 downTo 0) {
            playlistItems.removeAt(index = fromIndex + i)
        }
    }

    /**
     * Unlike the add and remove calls, this updates the mirror before forwarding. An index within
     * range overwrites that item, and an index equal to the size appends.
     */
    override fun replaceMediaItem(
        index: Int,
        mediaItem: MediaItem,
    ) {
        if (index < playlistItems.size) {
            playlistItems[index] = mediaItem
        } else {
            playlistItems.add(index, mediaItem)
        }
        player.replaceMediaItem(index, mediaItem)
    }

    override fun replaceMediaItems(
        fromIndex: Int,
        toIndex: Int,
        mediaItems: MutableList<MediaItem>,
    ) {
        // The range up to toIndex, cut at the end of the mirror, is replaced by all of mediaItems,
        // whose count may differ from the range length.
        playlistItems.subList(fromIndex, min(toIndex, playlistItems.size)).clear()
        playlistItems.addAll(fromIndex, mediaItems)
        // The mirror is already updated before this forward, the same order as replaceMediaItem.
        player.replaceMediaItems(fromIndex, toIndex, mediaItems)
    }

    override fun seekBack() {
        player.seekBack()
    }

    override fun seekForward() {
        player.seekForward()
    }

    /**
     * Seeks leave currentIndex alone. It follows once the wrapped player reports the resulting
     * discontinuity or transition.
     */
    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    override fun seekTo(
        mediaItemIndex: Int,
        positionMs: Long,
    ) {
        player.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekToDefaultPosition() {
        player.seekToDefaultPosition()
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        player.seekToDefaultPosition(mediaItemIndex)
    }

    override fun seekToNext() {
        player.seekToNext()
    }

    override fun seekToNextMediaItem() {
        player.seekToNextMediaItem()
    }


    override fun seekToPrevious() {
        player.seekToPrevious()
    }

    override fun seekToPreviousMediaItem() {
        player.seekToPreviousMediaItem()
    }


    override fun setAudioAttributes(
        audioAttributes: AudioAttributes,
        handleAudioFocus: Boolean,
    ) {
        player.setAudioAttributes(audioAttributes, handleAudioFocus)
    }

    override fun setDeviceMuted(muted: Boolean) {
        player.setDeviceMuted(muted)
    }

    override fun setDeviceMuted(
        muted: Boolean,
        flags: Int,
    ) {
        player.setDeviceMuted(muted, flags)
    }

    override fun setDeviceVolume(volume: Int) {
        player.setDeviceVolume(volume)
    }

    override fun setDeviceVolume(
        volume: Int,
        flags: Int,
    ) {
        player.setDeviceVolume(volume, flags)
    }

    /**
     * Each setMediaItem overload resets the mirror to the single item. currentIndex is corrected
     * on the next timeline event.
     */
    override fun setMediaItem(mediaItem: MediaItem) {
        player.setMediaItem(mediaItem)
        playlistItems.clear()
        playlistItems.add(mediaItem)
    }

    override fun setMediaItem(
        mediaItem: MediaItem,
        startPositionMs: Long,
    ) {
        player.setMediaItem(mediaItem, startPositionMs)
        playlistItems.clear()
        playlistItems.add(mediaItem)
    }

    override fun setMediaItem(
        mediaItem: MediaItem,
        resetPosition: Boolean,
    ) {
        player.setMediaItem(mediaItem, resetPosition)
        playlistItems.clear()
        playlistItems.add(mediaItem)
    }

    /**
     * The mirror is replaced with the new list. With the startIndex overload below, currentIndex
     * moves to startIndex only once the wrapped player's events arrive.
     */
    override fun setMediaItems(mediaItems: MutableList<MediaItem>) {
        player.setMediaItems(mediaItems)
        playlistItems.clear()
        playlistItems.addAll(mediaItems)
    }

    override fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        resetPosition: Boolean,
    ) {
        player.setMediaItems(mediaItems, resetPosition)
        playlistItems.clear()
        playlistItems.addAll(mediaItems)
    }

    override fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ) {
        player.setMediaItems(mediaItems, startIndex, startPositionMs)
        playlistItems.clear()
        playlistItems.addAll(mediaItems)
    }

    /**
     * setPlayer copies this value to a new player after it is prepared.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    /**
     * Not copied by setPlayer, so a swapped-in player keeps its own playback parameters.
     */
    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        player.playbackParameters = playbackParameters
    }

    override fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
    }

    override fun setPlaylistMetadata(playlistMetadata: MediaMetadata) {
        player.playlistMetadata = playlistMetadata
    }

    override fun setRepeatMode(repeatMode: Int) {
        player.repeatMode = repeatMode
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        player.shuffleModeEnabled = shuffleModeEnabled
    }

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
        player.trackSelectionParameters = parameters
    }

    /**
     * Surfaces are set only on the player that is wrapped at the time. setPlayer does not move
     * them to the new player.
     */
    override fun setVideoSurface(surface: Surface?) {
        player.setVideoSurface(surface)
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        player.setVideoSurfaceHolder(surfaceHolder)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        player.setVideoSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        player.setVideoTextureView(textureView)
    }

    override fun setVolume(volume: Float) {
        player.volume = volume
    }

    /**
     * Stop leaves the mirror and currentIndex unchanged, so a later setPlayer can still rebuild
     * from them.
     */
    override fun stop() {
        player.stop()
    }

    override fun clearVideoSurface(surface: Surface?) {
        player.clearVideoSurface(surface)
    }

    override fun clearVideoSurface() {
        player.clearVideoSurface()
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        player.clearVideoSurfaceHolder(surfaceHolder)
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        player.clearVideoSurfaceView(surfaceView)
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        player.clearVideoTextureView(textureView)
    }
}
