package com.sylavel.newskit

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.media.MediaBrowserServiceCompat
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerManager
import com.sylavel.newskit.audio.app.widget.AudioControlView
import com.sylavel.newskit.audio.frame.AudioFrame
import com.sylavel.newskit.remotemedia.NKGoogleRemoteMediaService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import testsupport.ClockedAudioTrack

@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteMediaTestApp::class, shadows = [ClockedAudioTrack::class])
class AudioPlaybackTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** Five minutes of silence as 8 kHz mono 8-bit PCM WAV. */
    private fun wav(): File {
        val data = 8000 * 300
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVEfmt ".toByteArray())
            putInt(16); putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
            put("data".toByteArray()); putInt(data)
        }
        return tmp.newFile("bulletin.wav").apply { writeBytes(header.array() + ByteArray(data)) }
    }

    private fun waitFor(what: String, state: () -> Any? = { null }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what: ${state()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * A controller's command as the system hands it to the session (Robolectric's framework
     * MediaController does not forward commands itself).
     */
    private fun MediaSessionCompat.deliver(command: String, vararg args: Any?) {
        val session = mediaSession as MediaSession
        val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
        val caller: Array<Any?> = arrayOf<Any?>("com.example.controller", 1, 1000, *args)
        stub.javaClass.methods.first { it.name == command && it.parameterCount == caller.size }
            .apply { isAccessible = true }.invoke(stub, *caller)
    }

    @Test
    fun anAudioFrameItemPlaysPausesAndSeeksThroughTheMediaService() {
        val app = RuntimeEnvironment.getApplication() as RemoteMediaTestApp
        val serviceController = Robolectric.buildService(NKGoogleRemoteMediaService::class.java).create()
        val service = serviceController.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, NKGoogleRemoteMediaService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        val url = wav().toURI().toString()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bound = app.bindFrame<AudioFrame>(
            """{"type":"audio","media":{"contentUrl":"$url","title":{"text":"Bulletin"}}}""", FrameLayout(activity).also(activity::setContentView)
        )
        val (holder, frame) = bound as AudioFrame.ViewHolder to bound.frame!!
        waitFor("the frame's session") { holder.mediaController != null }
        val mediaSession = service.mediaSessionManager.mediaSession
        val session = mediaSession.controller

        // Play: the frame's media is queued in the service's session and the player starts it.
        mediaSession.deliver("onCommand", MediaControllerCompat.COMMAND_ADD_QUEUE_ITEM,
            Bundle().apply { putParcelable(MediaControllerCompat.COMMAND_ARGUMENT_MEDIA_DESCRIPTION, holder.transform.toMediaDescription(frame.params.media)) },
            null)
        mediaSession.deliver("onPlay")
        waitFor("playing", { session.playbackState }) { session.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        val player = (service.playerManager as ExoPlayerManager).exoPlayer!!
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(service.wakeLock.isHeld)

        mediaSession.deliver("onPause")
        waitFor("paused", { session.playbackState }) { session.playbackState.state == PlaybackStateCompat.STATE_PAUSED }
        assertFalse(service.wakeLock.isHeld)

        mediaSession.deliver("onSeekTo", 6_000L)
        waitFor("the seek", { session.playbackState }) { session.playbackState.position == 6_000L }
        assertEquals(6_000L, player.currentPosition)

        holder.unbind()
        serviceController.destroy()
    }

    @Test
    fun theControlsMoveThePositionOnWhileTheSessionPlaysWithoutANewState() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controls = AudioControlView(activity).apply {
            addView(SeekBar(activity).apply { id = com.sylavel.newskit.audio.R.id.progress; max = 300_000 })
        }
        val playing = PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 6_000L, 1f).build()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        controls.updatePlaybackState(playing)
        assertEquals(8_000, controls.sbProgress!!.progress)
    }
}
