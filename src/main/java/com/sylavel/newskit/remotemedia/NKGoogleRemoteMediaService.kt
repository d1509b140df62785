/*
 * Serves a browsable, searchable media catalog to MediaBrowser clients on top of AudioService and
 * keeps the player in step with it. onCreate injects the dependencies into Injected, points the
 * media session at the app's launch activity and starts the first updateMediaTree. updateMediaTree
 * loads MusicSource on the IO dispatcher, then on the main thread calls updateMediaUI.
 * updateMediaUI notifies each catalog's subscribers and either refreshes session metadata or
 * rebuilds the ExoPlayer playlist for the current item. A Timer set to MusicSource.refreshDateTime
 * repeats the load, and onDestroy stops the timer and cancels the coroutine scope.
 */
package com.sylavel.newskit.remotemedia

import android.app.PendingIntent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import androidx.core.net.toUri
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerManager
import com.sylavel.newskit.audio.app.AudioService
import com.sylavel.newskit.audio.media.extensions.METADATA_KEY_CUSTOM_FLAGS
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform
import com.sylavel.newskit.remotemedia.extensions.copy
import com.sylavel.newskit.remotemedia.library.MusicSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

open class NKGoogleRemoteMediaService : AudioService() {

    /**
     * Dependencies live in lateinit fields of Injected; the getters below read them on each
     * access, so they work only after onCreate has run inject, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private val injected = Injected()

    private val defaultDataSourceFactory get() = injected.defaultDataSourceFactory
    private val mediaModelTransform get() = injected.mediaModelTransform
    private val mediaSource get() = injected.mediaSource
    private val packageValidator get() = injected.packageValidator

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others; cancelling it
     * in onDestroy ends all work launched by updateMediaTree and updateMediaUI.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)
    /**
     * Null until startRefreshTimer schedules a refresh with a positive delay.
     */
    private var updateTimer: Timer? = null

    override fun onCreate() {
        super.onCreate()

        (applicationContext as NewsKitApplication).googleRemoteMediaSubcomponent().inject(injected)

        val packageManager = packageManager
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)
        // With no launch intent for this package, pi is null and the session is given no activity.
        val pi = if (launchIntent != null) PendingIntent.getActivity(
            this,
            0,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        ) else null

        mediaSessionManager.mediaSession.setSessionActivity(pi)

        updateMediaTree()
    }

    override fun onDestroy() {
        stopRefreshTimer()
        serviceScope.cancel()
        super.onDestroy()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {
        // Search is advertised only to callers PackageValidator recognises; every caller still
        // gets the root and the content style hints.
        val modeSupported = packageValidator.isKnownCaller(clientPackageName, clientUid)

        val rootExtras = Bundle().apply {
            putBoolean(
                "android.media.browse.SEARCH_SUPPORTED",
                modeSupported
            )

            // Content style hints are supported
            putBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED",
                true
            )
            // Present the category items as grid-style
            putInt(
                "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT",
                2
            )
            // Present the episode items as list styled
            putInt(
                "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT",
                1
            )
        }
        return BrowserRoot(MusicSource.ROOT_ID, rootExtras)
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        Timber.d("onLoadChildren() called with: parentId = $parentId, result = $result")

        // A false return means the lambda has not run yet; detach() lets its sendResult happen
        // after onLoadChildren returns.
        val resultsSent = mediaSource.whenReady { isMediaSourceReady ->
            val n = if(isMediaSourceReady) {
                // An unknown parentId makes getCatalog return null, so the client receives a null
                // list; each item's flags come from the custom flags metadata key, narrowed to
                // Int.
                mediaSource.getCatalog(parentId)?.map { metadata ->
                    MediaBrowserCompat.MediaItem(metadata.description, metadata.getLong(METADATA_KEY_CUSTOM_FLAGS).toInt())
                }?.toMutableList()
            } else {
                // When the source is not ready, clients get a session event as well as a null
                // result.
                mediaSessionManager.mediaSession.sendSessionEvent("com.reel.remotemedia.remotemedia.session.NETWORK_FAILURE", null)
                null
            }
            result.sendResult(n)
        }

        if (!resultsSent) {
            result.detach()
        }
    }

    override fun onSearch(
        query: String,
        extras: Bundle?,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        val resultsSent = mediaSource.whenReady { isMediaSourceReady ->
            if(isMediaSourceReady) {
                // A null extras Bundle is replaced with Bundle.EMPTY, so search always receives a
                // non-null Bundle.
                val n = mediaSource.search(query, extras ?: Bundle.EMPTY).map { metadata ->
                    MediaBrowserCompat.MediaItem(metadata.description, metadata.getLong(METADATA_KEY_CUSTOM_FLAGS).toInt())
                }.toMutableList()
                result.sendResult(n)
            } else {
                result.sendResult(null)
            }
        }
        if (!resultsSent) {
            result.detach()
        }
    }

    /**
     * Notifies subscribers that every catalog changed and, for the item currently
     * set in the MediaSession, either updates the MediaSession Metadata with the
     * player's duration or prepares a new playlist from that item's catalog.
     */
    @Suppress("NAME_SHADOWING")
    internal fun updateMediaUI() {
        // notifyChildrenChanged runs for every catalog; only items whose media ID equals the
        // session's current media ID lead to player work.
        mediaSessionManager.mediaSession.controller.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).also { charSequence ->
            mediaSource.iterator().forEach { (rootId, mediaMetadataCompatList) ->

                notifyChildrenChanged(rootId)

                mediaMetadataCompatList.firstOrNull { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == charSequence }?.also { metadataCompat ->

                    serviceScope.launch(Dispatchers.Main) {
                        // Only an ExoPlayerManager exposes a player whose source can be replaced;
                        // otherwise the matched metadata is set as is.
                        val exoPlayer = (playerManager as? ExoPlayerManager)?.exoPlayer
                        if (exoPlayer == null) {
                            Timber.d("Can't update the player media source: PlayerManager used in NKGoogleRemoteMediaService is not a ExoPlayerManager")
                            mediaSessionManager.mediaSession.setMetadata(metadataCompat)
                            return@launch
                        }

                        // Null when the player has no current item or that item has no local
                        // configuration.
                        val currentMediaUri = exoPlayer.currentMediaItem?.localConfiguration?.uri

                        // Same URL, so don't set Media Source
                        val sameSource = metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.toUri() == currentMediaUri

                        // Same URI: the playlist is kept and exoPlayer.duration is passed to copy
                        // to build the metadata.
                        if (sameSource) {
                            mediaSessionManager.mediaSession.setMetadata(metadataCompat.copy(exoPlayer.duration))
                        } else {
                            // Otherwise the playlist becomes every item of the catalog that
                            // contains the match, in catalog order, each turned into a progressive
                            // source through mediaModelTransform.
                            val mediaMetadataCompats = mediaSource.getCatalog(rootId)

                            exoPlayer.setMediaSource(
                                ConcatenatingMediaSource().apply {
                                    mediaMetadataCompats?.forEach { metadata ->
                                        addMediaSource(ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(mediaModelTransform.toMediaItem(metadata)))
                                    }
                                }
                            )

                            // windowIndex is the match's position in that catalog, e.g. the third
                            // entry gives 2, with 0 when the catalog is null.
                            exoPlayer.seekTo(
                                /*windowIndex =*/
                                mediaMetadataCompats?.indexOf(metadataCompat) ?: 0,
                                /*positionMs =*/
                                if (metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.toUri() == currentMediaUri) exoPlayer.currentPosition else
                                /* time unknown */ C.TIME_UNSET
                            )
                        }
                    }
                }
            }
        }
    }

    open fun startRefreshTimer(nextEpisodeDate: Date) {
        // Example: a date 60000 ms ahead schedules one run after 60 s; a date now or in the past
        // only logs.
        val delay = nextEpisodeDate.time - System.currentTimeMillis()
        if (delay > 0) {
            updateTimer = Timer()
            updateTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer thread; updateMediaTree just launches a coroutine and
                    // returns.
                    updateMediaTree()
                }
            }, delay)
        } else Timber.d("Can't schedule update a media tree in newskitGoogleRemoteMedia: update time in past ")
    }

    open fun stopRefreshTimer() {
        // Cancel discards any pending task; the field stays non-null and later cancel calls have
        // no effect.
        updateTimer?.cancel()
    }

    open fun updateMediaTree() {
        serviceScope.launch(Dispatchers.IO) {
            // load is called on the IO dispatcher, off the main thread.
            mediaSource.load()

            withContext(Dispatchers.Main) {
                // The old timer is stopped before a new one is scheduled, so only the latest
                // refreshDateTime is pending; a null refreshDateTime leaves no refresh scheduled.
                mediaSource.whenReady { isMediaSourceReady ->
                    stopRefreshTimer()

                    if(isMediaSourceReady) {
                        updateMediaUI()
                        mediaSource.refreshDateTime?.let { startRefreshTimer(it) }
                    }
                }
            }
        }
    }

    /**
     * Plain holder filled by the subcomponent's inject call in onCreate.
     */
    class Injected {

        @Inject lateinit var defaultDataSourceFactory: DefaultDataSourceFactory

        @Inject lateinit var mediaModelTransform: GoogleRemoteMediaModelTransform

        @Inject lateinit var mediaSource: MusicSource

        @Inject lateinit var packageValidator: PackageValidator
    }
}
