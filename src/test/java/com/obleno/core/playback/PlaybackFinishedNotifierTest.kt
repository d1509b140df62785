package com.obleno.core.playback

import android.app.Application
import android.net.Uri
import app.playback.player.AdBreakPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.ApplicationContextHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackFinishedNotifierTest {
    private val finished = mutableListOf<Uri>()
    private val player = AdBreakPlayer().apply {
        addListener(object : AdBreakPlayer.Listener {
            override fun streamReady(url: Uri) {}
            override fun error(error: Error) {}
            override fun onError(player: AdBreakPlayer, error: Error) {}
            override fun didFinishPlayingUrl(player: AdBreakPlayer, url: Uri) { finished.add(url) }
        })
    }

    @Test
    fun streamEndTellsListenersAndExtendedAdEndResumesStream() {
        // Without a started stream there is nothing to report.
        PlaybackFinishedNotifier(player).notifyFinished()
        assertTrue(finished.isEmpty())

        val uri = Uri.parse("http://127.0.0.1/live?aw_0_req.gdpr=1")
        player.latestUri = uri
        PlaybackFinishedNotifier(player).notifyFinished()
        assertEquals(listOf(uri), finished)

        // The end of an extended ad ends the break instead: the stream player resumes, no listener call.
        ApplicationContextHolder.applicationContext = RuntimeEnvironment.getApplication()
        player.isPlayingExtendedAd = true
        PlaybackFinishedNotifier(player).notifyFinished()
        assertFalse(player.isPlayingExtendedAd)
        assertEquals(1, finished.size)
    }
}
