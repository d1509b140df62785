package testsupport

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * An AudioTrack whose head moves with the clock while it plays, as a device's does. Robolectric's counts each
 * frame as played once written, so a live stream's position ran as fast as the data came, and stalled.
 */
@Implements(AudioTrack::class)
class ClockedAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var played = 0L
    private var since = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val written = super.getPlaybackHeadPosition().toLong()
        val now = SystemClock.elapsedRealtime()
        val playing = track.playState == AudioTrack.PLAYSTATE_PLAYING
        if (since >= 0) played += (now - since) * track.sampleRate / 1000
        since = if (playing) now else -1L
        played = minOf(played, written)
        return played.toInt()
    }
}
