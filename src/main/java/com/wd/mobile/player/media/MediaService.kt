package com.wd.mobile.player.media

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.MediaItemConverter
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionError
import androidx.media3.session.SessionResult
import branchtracking.BranchTrackingUseCase
import com.google.android.gms.cast.framework.CastContext
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetMediaAnalyticsUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.analytics.model.Action
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.domain.live.LiveStationRepository
import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.isLive
import com.wd.mobile.player.adwizz.AdStreamManager
import com.wd.mobile.player.adwizz.ObleNoInitializer
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase
import com.wd.mobile.player.media.commands.NotificationPlayerCustomCommand
import com.wd.mobile.player.media.data.MediaDatabase
import com.wd.mobile.player.media.notifications.CustomBitmapLoader
import com.wd.mobile.player.media.notifications.CustomMediaNotificationProvider
import com.zensario.login.data.CredentialsRepository
import cydario.appinfo.CydarioAppInfo
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.guava.future
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The media3 library service of the app: one session for the phone, the notification, Android Auto
 * and Cast. Playback runs on a PlaylistPlayer that moves between ExoPlayer and the Cast player
 * when a Cast session starts or ends. The browse tree is [mediaLibrary]; the last played media and
 * playback positions are saved to [db].
 */
@OptIn(UnstableApi::class)
class MediaService : MediaLibraryService() {

    @Inject lateinit var db: MediaDatabase
    @Inject lateinit var cydarioAppInfo: CydarioAppInfo
    @Inject lateinit var oblenoInitializer: ObleNoInitializer
    @Inject lateinit var adStreamManager: AdStreamManager
    @Inject lateinit var obleNoUrlDecorationUseCase: ObleNoUrlDecorationUseCase
    @Inject lateinit var getMediaAnalyticsUseCase: GetMediaAnalyticsUseCase
    @Inject lateinit var analyticsTrackingUseCase: AnalyticsTrackingUseCase
    @Inject lateinit var branchTrackingUseCase: BranchTrackingUseCase
    @Inject lateinit var customBitmapLoader: CustomBitmapLoader
    @Inject lateinit var podcastsRepository: PodcastsRepository
    @Inject lateinit var liveStationRepository: LiveStationRepository
    @Inject lateinit var placeholderManager: PlaceholderManager
    @Inject lateinit var credentialsRepository: CredentialsRepository
    @Inject lateinit var userPreferencesRepository: UserPreferencesRepository
    @Inject lateinit var crashlyticsService: CrashlyticsProvider
    @Inject lateinit var castMediaItemConverter: MediaItemConverter
    @Inject lateinit var norrilorRepository: NorrilorRepository

    lateinit var mediaLibrary: MediaLibrary
        private set

    /** Decides which controllers may browse the whole library; null lets every caller in. */
    var callerChecker: CallerChecker? = null
        private set

    val rootItem: MediaItem
        get() = mediaLibrary.rootItem

    val autoItem: MediaItem
        get() = mediaLibrary.autoItem

    /** Set once the user signed in, or when the app runs without registration. */
    var isSignedIn: Boolean = false
        private set

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private lateinit var exoPlayer: ExoPlayer
    private lateinit var player: PlaylistPlayer
    private var castPlayer: CastPlayer? = null
    private var session: MediaLibrarySession? = null

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
        oblenoInitializer.initialize(this)
        mediaLibrary = MediaLibrary(this)
        callerChecker = CallerChecker(this)
        isSignedIn = credentialsRepository.isSignedIn()
        updateData()

        exoPlayer = ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                true,
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
        player = PlaylistPlayer(exoPlayer)
        player.addListener(PlayerEventsListener())
        adStreamManager.player = player
        castPlayer = createCastPlayer()

        val sessionBuilder = MediaLibrarySession.Builder(this, player, LibraryCallback())
            .setBitmapLoader(customBitmapLoader)
        packageManager.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
            sessionBuilder.setSessionActivity(
                PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE),
            )
        }
        session = sessionBuilder.build()
        setMediaNotificationProvider(CustomMediaNotificationProvider(this))
    }

    /**
     * "isSignedIn" comes after sign-in, "skipRegistration" when the app runs without it, and
     * "forceUpdate" when the app returns to the foreground: then the stations and podcasts are
     * fetched again and the Auto tree is rebuilt on its next request. They are first fetched when
     * the service starts.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.getBooleanExtra(EXTRA_IS_SIGNED_IN, false) == true ||
            intent?.getBooleanExtra(EXTRA_SKIP_REGISTRATION, false) == true
        ) {
            isSignedIn = true
        }
        if (intent?.getBooleanExtra(EXTRA_FORCE_UPDATE, false) == true) {
            updateData()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun updateData() {
        serviceScope.launch {
            try {
                liveStationRepository.refresh()
                podcastsRepository.initialize()
                mediaLibrary.clearAutoItems()
            } catch (e: Exception) {
                crashlyticsService.recordException(e)
            }
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = session

    /** Closing the app's task ends the service unless something plays. */
    override fun onTaskRemoved(rootIntent: Intent?) {
        if (!player.playWhenReady || player.mediaItemCount == 0) {
            stopSelf()
        }
    }

    override fun onDestroy() {
        player.currentMediaItem?.let { item ->
            val duration = player.duration
            val position = player.currentPosition
            CoroutineScope(Dispatchers.IO).launch { saveLastPlayedMedia(this@MediaService, item, duration, position) }
        }
        adStreamManager.player = null
        session?.release()
        session = null
        castPlayer?.setSessionAvailabilityListener(null)
        castPlayer?.release()
        player.release()
        serviceScope.cancel()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    private fun createCastPlayer(): CastPlayer? = try {
        CastPlayer(CastContext.getSharedInstance(this), castMediaItemConverter).also { cast ->
            cast.setSessionAvailabilityListener(object : SessionAvailabilityListener {
                override fun onCastSessionAvailable() = player.setPlayer(cast)
                override fun onCastSessionUnavailable() = player.setPlayer(exoPlayer)
            })
        }
    } catch (e: Exception) {
        // Without Google Play services there is no Cast; playback stays on the device.
        Timber.w(e, "Cast is not available")
        null
    }

    private fun track(mediaItem: MediaItem, action: Action) {
        val position = player.currentPosition
        serviceScope.launch {
            try {
                val data = getMediaAnalyticsUseCase(mediaItem, position, action)
                analyticsTrackingUseCase.track(TrackingData.Player(data))
            } catch (e: Exception) {
                crashlyticsService.recordException(e)
            }
        }
    }

    /** Tracks play and stop, tells Norrilor what plays, and saves the last played media. */
    private inner class PlayerEventsListener : Player.Listener {
        private var playingItem: MediaItem? = null

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val item = player.currentMediaItem ?: return
            if (isPlaying) {
                playingItem = item
                norrilorRepository.playMediaConsumption(item)
                track(item, Action.PLAY)
            } else {
                playingItem = null
                norrilorRepository.stopMediaConsumption(item)
                track(item, Action.STOP)
                saveProgress(item)
            }
            userPreferencesRepository.isMediaPlaying = isPlaying
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            mediaItem ?: return
            val previous = playingItem
            if (previous != null && previous.mediaId != mediaItem.mediaId) {
                norrilorRepository.stopMediaConsumption(previous)
                playingItem = mediaItem
                norrilorRepository.playMediaConsumption(mediaItem)
            }
            saveProgress(mediaItem)
        }

        private fun saveProgress(item: MediaItem) {
            val duration = player.duration
            val position = player.currentPosition
            serviceScope.launch {
                try {
                    saveLastPlayedMedia(this@MediaService, item, duration, position)
                } catch (e: Exception) {
                    crashlyticsService.recordException(e)
                }
            }
        }
    }

    private inner class LibraryCallback : MediaLibrarySession.Callback {

        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
        ): MediaSession.ConnectionResult {
            val sessionCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS.buildUpon()
            NotificationPlayerCustomCommand.entries.forEach { sessionCommands.add(it.sessionCommand) }
            return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(sessionCommands.build())
                .build()
        }

        override fun onGetLibraryRoot(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<MediaItem>> = serviceScope.future {
            getLibraryRootResult(this@MediaService, browser, session)
        }

        override fun onGetChildren(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            parentId: String,
            page: Int,
            pageSize: Int,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = serviceScope.future {
            getChildrenResult(this@MediaService, parentId)
        }

        override fun onGetItem(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            mediaId: String,
        ): ListenableFuture<LibraryResult<MediaItem>> = serviceScope.future {
            getItemResult(this@MediaService, mediaId)
        }

        /** Live stations chosen on Android Auto get their ad targeting like those of the phone. */
        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>,
        ): ListenableFuture<MutableList<MediaItem>> = serviceScope.future {
            val resolved = mediaSession.resolveAddedMediaItems(controller, this@MediaService, mediaItems)
            if (mediaSession.isAutoCompanionController(controller)) {
                resolved.map { if (it.isLive) obleNoUrlDecorationUseCase(it) else it }.toMutableList()
            } else {
                resolved
            }
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle,
        ): ListenableFuture<SessionResult> {
            when (NotificationPlayerCustomCommand.fromAction(customCommand.customAction)) {
                NotificationPlayerCustomCommand.PLAY -> player.play()
                NotificationPlayerCustomCommand.PAUSE -> player.pause()
                NotificationPlayerCustomCommand.PREVIOUS -> player.seekToPrevious()
                NotificationPlayerCustomCommand.REWIND -> player.seekBack()
                NotificationPlayerCustomCommand.FORWARD -> player.seekForward()
                null -> return Futures.immediateFuture(SessionResult(SessionError.ERROR_NOT_SUPPORTED))
            }
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        }

        /** A system media resumption request (for example Bluetooth play) resumes the last played media. */
        override fun onPlaybackResumption(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> = serviceScope.future {
            val last = db.lastPlayedMediaDao().getLastPlayedMedia()
                ?: throw UnsupportedOperationException("Nothing was played yet")
            val position = db.mediaPlaybackDao().get(last.mediaId)?.position
            MediaSession.MediaItemsWithStartPosition(
                listOf(last.toMediaItem(position)),
                0,
                position ?: C.TIME_UNSET,
            )
        }
    }

    companion object {
        const val EXTRA_FORCE_UPDATE = "forceUpdate"
        const val EXTRA_SKIP_REGISTRATION = "skipRegistration"
        const val EXTRA_IS_SIGNED_IN = "isSignedIn"
    }
}
