/*
 * Builds the media-session connector pieces for remote media: a playback preparer, queue editor,
 * queue navigator and metadata provider, all sharing one `GoogleRemoteMediaModelTransform`. When
 * the player is a `CastPlayer`, the queue editor, navigator and metadata provider read the cast
 * queue through `ExoPlayerCastUtils` and match items via the transform. They fall back to the base
 * helper when that cast path yields nothing. `connect` also gives `MediaRouter` the session only
 * while a cast player is attached.
 */
package com.sylavel.newskit.remotemedia.api

import android.content.Context
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.mediarouter.media.MediaRouter
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelperImpl
import com.sylavel.newskit.remotemedia.GoogleRemoteMediaSearchUseCase
import com.sylavel.newskit.remotemedia.library.MusicSource

open class GoogleRemoteMediaSessionConnectorHelper(
    val context: Context,
    val dataSourceFactory: DefaultDataSourceFactory,
    val mediaSource: MusicSource,
    val mediaModelTransform: GoogleRemoteMediaModelTransform
) : MediaSessionConnectorHelperImpl(mediaModelTransform) {

    /**
     * `MediaRouter` receives the connector's session only for a `CastPlayer`. For any other player
     * it gets null, which detaches the session from routing.
     */
    override fun connect(connector: MediaSessionConnector, player: Player) {
        super.connect(connector, player)
        MediaRouter.getInstance(context)
            .setMediaSessionCompat(if (player is CastPlayer) connector.mediaSession else null)
    }

    override fun createMediaSessionConnector(mediaSession: MediaSessionCompat): MediaSessionConnector {
        val connector = super.createMediaSessionConnector(mediaSession)
        // The metadata provider is set on the connector the base class created. Subclasses can
        // swap it by overriding `createMediaMetadataProvider`.
        connector.setMediaMetadataProvider(createMediaMetadataProvider(mediaSession))
        return connector
    }

    open fun createMediaMetadataProvider(mediaSession: MediaSessionCompat): MediaSessionConnector.MediaMetadataProvider {
        return MediaMetadataProvider(mediaSession, mediaModelTransform)
    }

    override fun createPlaybackPreparer(player: Player): MediaSessionConnector.PlaybackPreparer {
        // Each call builds a new preparer bound to the given player.
        return GoogleRemoteMediaPlaybackPreparer(dataSourceFactory, mediaSource, mediaModelTransform, player)
    }

    override fun createQueueEditor(): MediaSessionConnector.QueueEditor {
        return QueueEditor(mediaModelTransform)
    }

    override fun createQueueNavigator(mediaSession: MediaSessionCompat): MediaSessionConnector.QueueNavigator {
        // A search use case over the same source and transform lets the navigator turn cast queue
        // items back into descriptions.
        return QueueNavigator(mediaSession, mediaModelTransform, GoogleRemoteMediaSearchUseCase(mediaSource, mediaModelTransform))
    }

    open class QueueEditor(val mediaModelTransform: GoogleRemoteMediaModelTransform) : MediaSessionConnectorHelperImpl.QueueEditor(mediaModelTransform) {
        /**
         * On a cast player, the description and each cast queue item are converted to media items
         * and compared with `==`. The first equal index is removed and the method returns. If
         * nothing matches, nothing is removed.
         */
        override fun onRemoveQueueItem(player: Player, description: MediaDescriptionCompat) {
            if (player is CastPlayer) {
                val deleteDescription = transform.toMediaItem(description)
                val castQueueItems = ExoPlayerCastUtils.getMediaQueueItems(player).map { mediaModelTransform.toMediaItem(it) }
                for (index in castQueueItems.indices) {
                    val queueItem = castQueueItems[index]
                    if (deleteDescription == queueItem) {
                        player.removeMediaItem(index)
                        return
                    }
                }
            } else {
                super.onRemoveQueueItem(player, description)
            }
        }
    }

    open class QueueNavigator(mediaSession: MediaSessionCompat, val mediaModelTransform: GoogleRemoteMediaModelTransform, val searchUseCase: GoogleRemoteMediaSearchUseCase) : MediaSessionConnectorHelperImpl.QueueNavigator(mediaSession, mediaModelTransform) {
        /**
         * For a cast player, the queue item at `windowIndex` is mapped to a media item and passed
         * to the search use case. If the item is missing or the search returns null, the base
         * description is used.
         */
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            val castPlayer = player as? CastPlayer

            var description: MediaDescriptionCompat? = null
            if (castPlayer != null){
                val queueItem = ExoPlayerCastUtils.getMediaQueueItem(castPlayer, windowIndex)
                if (queueItem != null) {
                    val searchItem = mediaModelTransform.toMediaItem(queueItem)
                    val metadata = searchUseCase(searchItem)
                    if (metadata != null) {
                        description = metadata
                    }
                }
                if (description != null) {
                    return description
                }
            }

            return super.getMediaDescription(player, windowIndex)
        }
    }

    open class MediaMetadataProvider(mediaSession: MediaSessionCompat, val castTransform: GoogleRemoteMediaModelTransform) : MediaSessionConnector.MediaMetadataProvider {
        /**
         * The default provider reads from the session's controller and is given null as its second
         * argument.
         */
        open val defaultProvider: MediaSessionConnector.MediaMetadataProvider = MediaSessionConnector.DefaultMediaMetadataProvider(mediaSession.controller, null)

        override fun getMetadata(player: Player): MediaMetadataCompat {
            var metadata: MediaMetadataCompat = defaultProvider.getMetadata(player)
            // The cast lookup runs only when the default metadata bundle holds a single key and
            // the cast queue is non-empty. The current queue item is then converted, and a null
            // conversion keeps the default metadata.
            if (metadata.bundle.size() == 1 && player is CastPlayer && player.mediaItemCount != 0) {
                val item = ExoPlayerCastUtils.getMediaQueueItem(player, player.currentWindowIndex)
                if (item != null) {
                    metadata = castTransform.toMediaMetadata(item) ?: metadata
                }
            }
            return metadata
        }
    }
}
