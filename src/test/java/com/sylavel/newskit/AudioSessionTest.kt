package com.sylavel.newskit

import android.app.Application
import android.support.v4.media.session.MediaSessionCompat
import android.content.ComponentName
import android.support.v4.media.MediaBrowserCompat
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaControllerManager
import com.sylavel.newskit.audio.api.MediaControllerManagerImpl
import com.sylavel.newskit.audio.api.MediaSessionManagerImpl
import com.sylavel.newskit.audio.api.PlayerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioSessionTest {

    @Test
    fun theSessionIsCreatedActiveAndAttachedOnceUntilCleanedUp() {
        val attached = mutableListOf<MediaSessionCompat>()
        val player = object : PlayerManager {
            override fun attachPlayer(mediaSession: MediaSessionCompat) {
                attached += mediaSession
            }
        }
        val manager = MediaSessionManagerImpl(RuntimeEnvironment.getApplication(), player)

        val session = manager.mediaSession
        assertTrue(session.isActive)
        assertSame(session, manager.mediaSession)
        assertEquals(listOf(session), attached)

        manager.cleanup()
        assertFalse(session.isActive)
        assertNotSame(session, manager.mediaSession)
        assertEquals(2, attached.size)
    }

    @Test
    fun theControllerBindsOnceUntilCleanedUpAndDoesNothingBeforeItConnects() {
        val app = RuntimeEnvironment.getApplication()
        val browsers = mutableListOf<MediaBrowserCompat>()
        val helper = object : MediaBrowserHelper {
            override val componentName = ComponentName(app, "com.sylavel.newskit.audio.app.AudioService")
            override fun getMediaBrowser(connectionCallback: MediaBrowserCompat.ConnectionCallback) =
                MediaBrowserCompat(app, componentName, connectionCallback, null).also { browsers += it }
        }
        val manager = MediaControllerManagerImpl(app, helper)

        manager.bind()
        assertThrows(RuntimeException::class.java) { manager.bind() }
        manager.togglePlayback()
        assertFalse(manager.isMediaInSession("a1"))
        assertEquals(MediaControllerManager.PlaybackState.None, manager.stateFlow.value)

        manager.cleanup()
        manager.bind()
        assertEquals(2, browsers.size)
    }

    @Test
    fun clearedSessionMetadataDoesNotCrashTheController() {
        val app = RuntimeEnvironment.getApplication()
        val helper = object : MediaBrowserHelper {
            override val componentName = ComponentName(app, "com.sylavel.newskit.audio.app.AudioService")
            override fun getMediaBrowser(connectionCallback: MediaBrowserCompat.ConnectionCallback) =
                MediaBrowserCompat(app, componentName, connectionCallback, null)
        }
        val manager = MediaControllerManagerImpl(app, helper)

        // A session that clears its metadata hands the controller callback null, which crashed the app.
        manager.controllerCallback.onMetadataChanged(null)

        assertEquals(MediaControllerManager.PlaybackState.None, manager.stateFlow.value)
    }
}
