package com.sylavel.newskit.audio.app

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Bundle
import android.os.PowerManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaNotificationHelper
import com.sylavel.newskit.audio.api.MediaSessionManager
import com.sylavel.newskit.audio.api.PlayerManager
import com.sylavel.newskit.audio.audioSubcomponent
import javax.inject.Inject

/**
 * Foreground Service that drives the media, MediaPlayer etc.
 */
open class AudioService : MediaBrowserServiceCompat() {
    /**
     * Local Class to contain runtime injections.
     */
    class Injected {
        @Inject
        lateinit var audioConfig: AudioConfig

        @Inject
        lateinit var mediaBrowserHelper: MediaBrowserHelper

        @Inject
        lateinit var mediaSessionManager: MediaSessionManager

        @Inject
        lateinit var notificationHelper: MediaNotificationHelper

        @Inject
        lateinit var playerManager: PlayerManager

        @Inject
        lateinit var versionChecker: VersionChecker
    }

    /**
     * inner class For control Callbacks for when the controller starts or stops the MediaSession.
     */
    open inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            // BUFFERING counts as playing, so the wake lock and service stay up while playback
            // waits for data.
            when (state.state) {
                // Stop the service and and Foreground Notification.
                PlaybackStateCompat.STATE_STOPPED,
                PlaybackStateCompat.STATE_NONE -> onStop()
                // Start the service and keep the device awake while playing.
                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_BUFFERING -> onPlay()
                // Release the wake lock while paused.
                PlaybackStateCompat.STATE_PAUSED -> onPause()
                // Don't care about other MediaSession states
                else -> {
                }
            }
        }
    }

    /**
     * inner class displays Notification in Foreground
     */
    open inner class ForegroundNotificationListener : MediaNotificationHelper.NotificationListener {
        override fun onNotifyOrUpdate(notification: Notification) {

            // Any other state, such as NONE or ERROR, leaves the foreground state unchanged.
            when (mediaSessionManager.mediaSession.controller.playbackState.state) {
                PlaybackStateCompat.STATE_STOPPED,
                PlaybackStateCompat.STATE_PAUSED -> updateForeground(null)

                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_BUFFERING -> updateForeground(notification)
            }
        }
    }

    open val startIntent: Intent by lazyNotThreadSafe {
        // Built from javaClass, so a subclass starts itself rather than AudioService.
        Intent(baseContext, javaClass)
    }

    open val notificationListener: MediaNotificationHelper.NotificationListener? by lazyNotThreadSafe {
        // With foregroundService off, the notification is still posted but the service never
        // enters foreground.
        if (audioConfig.foregroundService) {
            ForegroundNotificationListener()
        } else null
    }

    open val wakeLock: PowerManager.WakeLock by lazyNotThreadSafe {
        (baseContext.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            this::class.qualifiedName
        )
    }

    open val becomingNoisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    open val becomingNoisyReceiver: BroadcastReceiver? by lazyNotThreadSafe {
        createBecomingNoisyReceiver()
    }

    open val callback: MediaControllerCompat.Callback = MediaControllerCallback()
    private val injected: Injected =
        Injected()

    open fun createBecomingNoisyReceiver(): BroadcastReceiver {
        return BecomingNoisyReceiver(mediaSessionManager.mediaSession.controller)
    }
    /**
     * Methods that return the Injected dependencies.
     */

    val audioConfig: AudioConfig
        get() = injected.audioConfig
    val mediaBrowserHelper: MediaBrowserHelper
        get() = injected.mediaBrowserHelper
    val mediaSessionManager: MediaSessionManager
        get() = injected.mediaSessionManager
    val notificationHelper: MediaNotificationHelper
        get() = injected.notificationHelper
    val playerManager: PlayerManager
        get() = injected.playerManager
    val versionChecker: VersionChecker
        get() = injected.versionChecker

    // Keep track to balance calls to startForegroundService and startService
    var isPersisting = false

    /**
     * Called when the server service is created.
     */
    override fun onCreate() {
        super.onCreate()
        (this.applicationContext as NewsKitApplication).audioSubcomponent().inject(injected)

        val mediaSession = mediaSessionManager.mediaSession

        // Set the session's token so that client activities can communicate with it.
        sessionToken = mediaSession.sessionToken

        // Listen for state changes
        mediaSession.controller.registerCallback(callback)

        // Build and display Media Notification for MediaSession (in background)
        notificationHelper.notifyFor(audioConfig.notificationId, mediaSession, playerManager, notificationListener)

        // The receiver is created here, after injection, and cached, so onDestroy unregisters this
        // same instance.
        becomingNoisyReceiver?.let {
            registerReceiver(it, becomingNoisyIntentFilter)
        }
    }

    /**
     * Releases the session, wake lock, notification and receiver when the service is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaSessionManager.apply {
            // The callback is removed before cleanup, so any state change during cleanup no longer
            // reaches onPlay or onStop.
            mediaSession.controller.unregisterCallback(callback)
            cleanup()
        }
        updateWakeLock(false)
        notificationHelper.cancel(audioConfig.notificationId)
        becomingNoisyReceiver?.let(this::unregisterReceiver)
    }


    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        // A non-null root lets clients connect to the session token. Its children are never
        // loaded.
        return BrowserRoot("@empty@", null)
    }


    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // Browsing not permitted with this implementation
        result.sendResult(mutableListOf())
    }

    open fun onPause() {
        updateWakeLock(false)
    }

    open fun onPlay() {
        // Only the first play after a stop starts the service; later PLAYING or BUFFERING updates
        // just renew the wake lock. Since Android 8, a service started with startForegroundService
        // must call startForeground soon after, which the foreground listener does once playback
        // is PLAYING or BUFFERING.
        if (!isPersisting) {
            // Start the service
            if (versionChecker.isOreoOrNewer()) {
                startForegroundService(startIntent)
            } else {
                startService(startIntent)
            }
        }
        isPersisting = true

        // Start long-running operations if necessary.
        updateWakeLock(true)
    }

    /**
     * Starts or Stops Foreground service definitions
     */
    @Suppress("DEPRECATION") // multi-version support
    open fun updateForeground(notification: Notification?) {
        when (notification) {
            // Passing false leaves foreground mode but keeps the notification shown, so a paused
            // or stopped session stays visible.
            null -> stopForeground(false)
            else -> {
                val notificationId = audioConfig.notificationId
                // The three-argument startForeground with a service type exists only from Android
                // 10 (API 29).
                if (versionChecker.isQOrNewer()) {
                    startForeground(
                        notificationId,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                } else {
                    startForeground(notificationId, notification)
                }
            }
        }
    }

    open fun onStop() {
        // Cleared so the next onPlay starts the service again.
        isPersisting = false
        // Truly stop the service
        stopSelf()
    }

    open fun updateWakeLock(active: Boolean) {
        when {
            // The isHeld checks keep acquire and release balanced. The timeout lets the lock lapse
            // after wakeLockTimeout milliseconds even if no pause or stop arrives.
            active && !wakeLock.isHeld -> wakeLock.acquire(audioConfig.wakeLockTimeout)
            !active && wakeLock.isHeld -> wakeLock.release()
        }
    }
}
