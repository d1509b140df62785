/*
 * Prepares playback for media-session prepare and play requests from a remote music catalog.
 * Requests by media ID and by search wait on `mediaSource.whenReady`. They then resolve to a list
 * of `MediaMetadataCompat` plus a starting item. A media-ID request uses the first catalog holding
 * that ID; a search uses the search results. `preparePlaylist` then stops and clears the shared
 * player. If the player is an `ExoPlayer`, it loads the list as one concatenated progressive
 * source and seeks to the starting item's window.
 */
package com.sylavel.newskit.remotemedia.api

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelperImpl
import com.sylavel.newskit.remotemedia.library.MusicSource
import timber.log.Timber

open class GoogleRemoteMediaPlaybackPreparer(
    private val dataSourceFactory: DefaultDataSourceFactory,
    private val mediaSource: MusicSource,
    private val mediaModelTransform: GoogleRemoteMediaModelTransform,
    player: Player
) : MediaSessionConnectorHelperImpl.PlaybackPreparer(player) {

    /**
     * `MediaSessionConnector` sends both the PREPARE_ and PLAY_ variants to the `onPrepareFrom*`
     * callbacks. The PLAY_ variants arrive with `playWhenReady` true, so the flags are OR-ed onto
     * the base set.
     */
    override fun getSupportedPrepareActions(): Long {
        return super.getSupportedPrepareActions()      or
               PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID.toLong() or
               PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH.toLong() or
               PlaybackStateCompat.ACTION_PREPARE_FROM_URI.toLong() or
               PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID.toLong() or
               PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH.toLong() or
               PlaybackStateCompat.ACTION_PLAY_FROM_URI.toLong()
    }

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        Timber.d("onPrepareFromMediaId() called with: mediaId = $mediaId, playWhenReady = $playWhenReady, extras = $extras")
        // The lookup runs inside the `whenReady` block, so the catalogs are searched only from
        // there and not at call time.
        mediaSource.whenReady {
            val metadataFromId = findItem(mediaId)
            if (metadataFromId == null) {
                Timber.d("Content not found: MediaID=$mediaId")
            } else {
                // `findItem` matched on this key, so it equals the requested ID here. If
                // `buildPlaylist` finds no catalog, `return@let` leaves without touching the
                // player.
                metadataFromId.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                    ?.let { mediaId ->
                        val playlist = buildPlaylist(mediaId)
                            ?: return@let
                        preparePlaylist(
                            playlist,
                            metadataFromId,
                            playWhenReady
                        )
                    }
            }
        }
    }

    /**
     * Scans every catalog entry in iteration order and returns the first item whose media ID
     * matches. It returns null when no catalog has the ID.
     */
    private fun findItem(mediaId: String): MediaMetadataCompat? {
        mediaSource.forEach {
            val foundItem =
                it.value.find { mediaItem -> mediaItem.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId }
            if (foundItem != null) {
                return foundItem
            }
        }
        return null
    }

    /**
     * Records only the first catalog key containing the ID. Later matches are ignored by the
     * `playlistEntry == null` guard. The full list for that key is then fetched with `getCatalog`.
     */
    private fun buildPlaylist(mediaId: String): List<MediaMetadataCompat>? {
        var playlistEntry: Map.Entry<String, List<MediaMetadataCompat>>? = null
        mediaSource.forEach {
            // The first catalog that contains the item wins
            if (playlistEntry == null &&
                it.value.find { mediaItem -> mediaItem.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId } != null) {
                playlistEntry = it
            }
        }
        return playlistEntry?.key?.let { mediaSource.getCatalog(it) }
    }


    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
        Timber.d("onPrepareFromSearch() called with: query = $query, playWhenReady = $playWhenReady, extras = $extras")
        mediaSource.whenReady {
            // Null extras are replaced with `Bundle.EMPTY` so `search` always receives a bundle.
            val searchResults = mediaSource.search(query, extras ?: Bundle.EMPTY)
            if (searchResults.isNotEmpty()) {
                // The first result becomes the starting item. An empty result leaves the player
                // untouched.
                preparePlaylist(searchResults, searchResults[0], playWhenReady)
            }
        }
    }

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
        Timber.d("onPrepareFromUri() called with: uri = $uri, playWhenReady = $playWhenReady, extras = $extras")
    }

    private fun preparePlaylist(
        metadataList: List<MediaMetadataCompat>,
        itemToPlay: MediaMetadataCompat?,
        playWhenReady: Boolean,
        playbackStartPositionMs: Long = C.TIME_UNSET
    ) {
        // The window index equals the list position because `convertToMediaSource` adds sources in
        // list order. For example, a null item starts at 0, and the third item in the list starts
        // at 2.
        val initialWindowIndex = if (itemToPlay == null) 0 else metadataList.indexOf(itemToPlay)

        player.playWhenReady = playWhenReady
        // The player is stopped and its items cleared before the new source is set, so the old
        // queue is not kept alongside the new one.
        player.stop()

        player.clearMediaItems()

        // Only an `ExoPlayer` accepts a `MediaSource`. Other players are left stopped and empty,
        // with only `playWhenReady` updated.
        if (player is ExoPlayer) {
            val source = convertToMediaSource(metadataList)

            (player as ExoPlayer).setMediaSource(source)

            player.prepare()
            // With the default `C.TIME_UNSET`, playback starts at the default position of the
            // chosen window.
            player.seekTo(initialWindowIndex, playbackStartPositionMs)
        }
    }

    /**
     * Each metadata entry becomes a `MediaItem` through the transform and is wrapped in a
     * progressive source. The concatenation keeps the list order, so window N is entry N.
     */
    private fun convertToMediaSource(metadataList: List<MediaMetadataCompat>): MediaSource {
        val concatSource = ConcatenatingMediaSource()
        metadataList.forEach {
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaModelTransform.toMediaItem(it))
            concatSource.addMediaSource(mediaSource)
        }

        return concatSource
    }
}
