package com.sylavel.newskit

import android.app.Application
import android.support.v4.media.session.MediaSessionCompat
import com.sylavel.newskit.audio.api.MediaSessionManagerImpl
import com.sylavel.newskit.audio.api.PlayerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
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
}
