/*
 * Keeps one media browser connection and the controller built from it. On construction the browser
 * helper is injected through the NewsKit audio subcomponent, then a connection starts. onConnected
 * creates the controller from the session token and registers the stored callback.
 * getMediaController reconnects when needed and polls every 50 ms until the session is ready.
 * setCallback only stores the callback, so it is registered on the next successful connection.
 */
package com.wd.mobile.media.data.datasource

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.audioSubcomponent
import com.sylavel.newskit.audio.di.AudioSubcomponent
import injection.MediaBrowserInjector
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * The MediaBrowserHelper is injected into the BrowserHelperHolder through the NewsKit audio subcomponent
 */
class MediaControllerDataSourceImpl(
    private val context: Context
) : MediaControllerDataSource {
    class BrowserHelperHolder {
        @Inject
        lateinit var mediaBrowserHelper: MediaBrowserHelper
    }

    /**
     * Filled by injection in init; mediaBrowserHelper reads its lateinit field, which throws if
     * injection never happened.
     */
    private val browserHelperHolder = BrowserHelperHolder()

    private var mediaBrowser: MediaBrowserCompat? = null
        set(value) {
            field = value
        }
    private var mediaController: MediaControllerCompat? = null
    private var callback: MediaControllerCompat.Callback? = null
    /**
     * Set while a connect call is outstanding so that getMediaController does not start a second
     * one; both connection outcomes and disconnect clear it.
     */
    private var isConnecting = false

    init {
        // The application context must be a NewsKitApplication, or this cast throws.
        val audioSubcomponent: AudioSubcomponent =
            (context.applicationContext as NewsKitApplication).audioSubcomponent()
        (audioSubcomponent as? MediaBrowserInjector)?.inject(browserHelperHolder)

        // Must come after injection because connectMediaBrowser reads the injected helper.
        connectMediaBrowser()
    }

    override suspend fun getMediaController(): MediaControllerCompat {
        if (mediaBrowser?.isConnected != true && !isConnecting) {
            isConnecting = true
            mediaBrowser?.connect()
        }
        // Both conditions are needed: the browser can report connected before onConnected has
        // built a controller whose session is ready.
        while (mediaController?.isSessionReady != true || mediaBrowser?.isConnected != true) {
            delay(50)
        }

        // Reaching here means isSessionReady returned true, which can only happen on a non-null
        // controller.
        return mediaController!!
    }

    private val mediaBrowserHelper: MediaBrowserHelper
        get() = browserHelperHolder.mediaBrowserHelper

    override fun setCallback(callback: MediaControllerCompat.Callback) {
        this.callback = callback
    }

    override fun disconnect() {
        // Playback is stopped and the callback unregistered before the browser disconnects, while
        // the controller can still reach the session.
        mediaController?.transportControls?.stop()
        callback?.let { mediaController?.unregisterCallback(it) }
        isConnecting = false
        mediaBrowser?.disconnect()
    }

    private fun connectMediaBrowser() {
        mediaBrowser = mediaBrowserHelper.getMediaBrowser(
            object : MediaBrowserCompat.ConnectionCallback() {
                override fun onConnectionFailed() {
                    super.onConnectionFailed()
                    // Clearing the flag lets the next getMediaController call try connecting
                    // again.
                    isConnecting = false
                }

                override fun onConnected() {
                    super.onConnected()
                    isConnecting = false
                    mediaController =
                        mediaBrowser?.sessionToken?.let { MediaControllerCompat(context, it) }
                    callback?.let { mediaController?.registerCallback(it) }
                }
            }
        )
        // Set before connect so that a getMediaController call made while this attempt is running
        // waits instead of connecting again.
        isConnecting = true
        mediaBrowser?.connect()
    }
}
