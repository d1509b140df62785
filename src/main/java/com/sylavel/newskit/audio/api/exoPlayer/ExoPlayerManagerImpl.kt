/*
 * Owns one ExoPlayer and binds it to one MediaSessionCompat at a time through a
 * MediaSessionConnector. attachPlayer builds a player, wraps the session in a connector whose
 * metadata provider adds the helper's thumbnail as art, connects the two and registers a
 * controller callback. When that session is destroyed, or before a different session is attached,
 * cleanup releases the player, unregisters the callback and clears the ads loader's player.
 * provideMediaSourceFactory hands the ads loader whichever player is current when ads are
 * requested.
 */
package com.sylavel.newskit.audio.api.exoPlayer

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.sylavel.newskit.audio.api.AudioHelper
import timber.log.Timber

open class ExoPlayerManagerImpl(
    val context: Context,
    val connectorHelper: MediaSessionConnectorHelper,
    val analyticsListener: AnalyticsListener,
    val audioAdHelper: AudioHelper
) : ExoPlayerManager {

    /**
     * Null before the first attach and again after cleanup, so every read through exoPlayer has to
     * handle null.
     */
    private var _exoPlayer: ExoPlayer? = null

    override val exoPlayer: ExoPlayer?
        get() = _exoPlayer

    private val adLoader: ImaAdsLoader?
        get() = audioAdHelper.adsLoader

    /**
     * Set only while a session is attached, and its mediaSession is what attachPlayer compares
     * against to detect re-attachment.
     */
    var connector: MediaSessionConnector? = null
    var callback: MediaControllerCompat.Callback? = null

    @Suppress("DEPRECATION")
    open val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.CONTENT_TYPE_MUSIC)
        .build()

    override fun attachPlayer(mediaSession: MediaSessionCompat) {
        // Records whether an earlier session was torn down, which decides between recreatePlayer
        // and createExoPlayer.
        var existing = false

        // Make sure we're not re-assigning an already attached session
        connector?.mediaSession?.let {
            // This is an identity check, so attaching the very same session object again is logged
            // and ignored, and the current player and connector are kept.
            if (it === mediaSession) {
                Timber.e("MediaSession $it is already attached to ExoPlayer.")
                return
            }

            // Clean up the existing session if we have one
            cleanup()
            existing = true
        }

        if (existing) {
            recreatePlayer()
        }
        else {
            _exoPlayer = createExoPlayer()
        }

        // Create the new connector
        connector = connectorHelper.createMediaSessionConnector(mediaSession).apply {
            // The provider is handed the helper, and it reads the thumbnail again each time
            // metadata is requested.
            setMediaMetadataProvider(createMediaMetadataProviderM(mediaSession, audioAdHelper))
        }

        // connectPlayer returns quietly if the connector or the player is null, so it must run
        // after both are assigned above.
        connectPlayer()

        // Listen for session destruction so we can clean up
        callback = createCallback()

        // cleanup later unregisters this through connector.mediaSession, so it depends on
        // connector still pointing at this session.
        mediaSession.controller.registerCallback(callback!!)
    }

    open fun cleanup() {
        // Clean up ExoPlayer
        exoPlayer?.release()
        _exoPlayer = null

        // Detach from controller & cleanup
        callback?.let {
            // The callback is removed through the connector's session, which is why connector is
            // cleared only after this step.
            connector?.mediaSession?.controller?.unregisterCallback(it)
        }
        callback = null
        connector = null
        // Stops the ads loader from holding the player that was just released.
        adLoader?.setPlayer(null)
    }

    open fun connectPlayer() {
        val conn = connector ?: return
        val exo = exoPlayer ?: return
        connectorHelper.connect(conn, exo)
    }

    open fun createCallback(): MediaControllerCompat.Callback {
        return Callback()
    }

    open fun recreatePlayer() {
        _exoPlayer = createExoPlayer()
    }

    open fun createExoPlayer(): ExoPlayer {
        return ExoPlayer.Builder(context)
            .setUseLazyPreparation(true)
            .build()
            .apply {
                // Passing true lets ExoPlayer handle audio focus itself using these attributes.
                setAudioAttributes(audioAttributes, true)
                addAnalyticsListener(analyticsListener)
            }
    }

    open inner class Callback : MediaControllerCompat.Callback() {
        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            // Tearing down here means a destroyed session never leaves a live player behind.
            cleanup()
        }
    }

    open fun provideMediaSourceFactory(): MediaSourceFactory {
        val factory = DefaultMediaSourceFactory(DefaultDataSource.Factory(context))

        if (adLoader != null) {
            // The provider runs when an ad-bearing item is prepared, so the ads loader gets
            // whatever _exoPlayer holds at that moment, not when the factory was built.
            factory.setAdsLoaderProvider {
                adLoader?.apply {
                    // Attach the current player to the ad loader
                    setPlayer(_exoPlayer)
                }
            }.setAdViewProvider(audioAdHelper.audioControlView)
        }

        return factory
    }

    open fun createMediaMetadataProviderM(
        mediaSession: MediaSessionCompat,
        bitmap: AudioHelper
    ): MediaSessionConnector.MediaMetadataProvider {
        return MediaMetadataProvider(mediaSession, bitmap)
    }

    open class MediaMetadataProvider(
        mediaSession: MediaSessionCompat,
        val audioHelper: AudioHelper
    ) : MediaSessionConnector.MediaMetadataProvider {

        open val defaultProvider: MediaSessionConnector.MediaMetadataProvider =
            MediaSessionConnector.DefaultMediaMetadataProvider(mediaSession.controller, null)

        override fun getMetadata(player: Player): MediaMetadataCompat {
            val defaultMetadata: MediaMetadataCompat =
                defaultProvider.getMetadata(player)

            // With no thumbnail the default metadata is returned unchanged. Otherwise the default
            // metadata is copied and the bitmap is stored under METADATA_KEY_ART.
            return if (audioHelper.thumbnailBitmap == null) {
                defaultMetadata
            } else {
                MediaMetadataCompat.Builder(defaultMetadata)
                    .putBitmap(
                        MediaMetadataCompat.METADATA_KEY_ART,
                        audioHelper.thumbnailBitmap
                    )
                    .build()
            }
        }
    }
}
