/*
 * Plays one video full screen with the system bars hidden. onCreate inflates the layout and reads
 * the video Uri and an optional starting volume from the intent extras, then hands both to
 * VideoPlayerView. If there is no Uri it shows an error toast and finishes instead. ExtrasBuilder
 * writes the same extra keys that onCreate reads, so the two must stay in step. The default
 * listener closes the activity when playback ends, and onDestroy releases the player.
 */
package com.news.screens.ui.video

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.PlaybackException
import com.news.screens.R
import com.news.screens.util.Util
import timber.log.Timber

open class VideoPlayerActivity : AppCompatActivity() {

    val videoPlayerView: VideoPlayerView
        get() = _videoPlayerView

    private lateinit var _videoPlayerView: VideoPlayerView

    open val videoPlayerViewListener: DefaultVideoPlayerViewListener = DefaultVideoPlayerViewListener()

    /**
     * The flags only take effect together: the LAYOUT_* flags keep the content laid out at full
     * size, while HIDE_NAVIGATION and FULLSCREEN remove the bars themselves.
     */
    private fun hideSystemUI() {
        val decorView: View = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
            // Lay the content out behind the system bars.
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Hide the navigation bar
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // Hide the status bar.
            or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        _videoPlayerView = findViewById(R.id.video_player)
        hideSystemUI()
        Util.filterTouchesWhenObscured(this)

        // Retrieve video uri from the intent
        val uri: Uri? = intent.getParcelableExtra<Parcelable>(INTENT_EXTRA_KEY_VIDEO_URI) as? Uri

        // A missing extra, or a Parcelable that is not a Uri (the safe cast yields null), ends the
        // activity here, so setVideoUri never receives a null Uri.
        if (uri == null) {
            Timber.e("VideoUri not found, stopping.")
            Toast.makeText(this, R.string.video_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // The open videoPlayerViewListener property is what gets passed here, so a subclass that
        // overrides it changes how end and error events are handled.
        videoPlayerView.setVideoUri(
            uri,
            videoPlayerViewListener,
            null,
            SKExoPlayerErrorMessageProvider(),
            null,
            true,
            true
        )

        // The fallback is VOLUME_MUTE (0f), so the video starts muted unless the caller set
        // ExtrasBuilder.initialVolume.
        val videoInitialVolume =
            intent.getFloatExtra(INTENT_EXTRA_KEY_VIDEO_INITIAL_VOLUME, VOLUME_MUTE)
        videoPlayerView.setVolume(videoInitialVolume)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // _videoPlayerView is assigned before the Uri check, so release still has a view to act on
        // when onCreate returned early.
        videoPlayerView.release()
    }

    /**
     * Only onEnded acts, by finishing the activity; the other callbacks are empty hooks for
     * subclasses.
     */
    open inner class DefaultVideoPlayerViewListener : VideoPlayerViewListener {

        override fun onEnded() {
            finish()
        }

        override fun onError(playbackException: PlaybackException) {
        }

        override fun onRenderedFirstFrame() {
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
        }
    }

    companion object {
        const val INTENT_EXTRA_KEY_VIDEO_URI = "video_uri"
        const val INTENT_EXTRA_KEY_VIDEO_INITIAL_VOLUME = "video_initial_volume"
        const val VOLUME_MUTE = 0f
    }

    /**
     * Builds the intent extras for [VideoPlayerActivity].
     */
    class ExtrasBuilder(
        uri: Parcelable,
        bundle: Bundle? = null
    ) {
        /**
         * When a bundle is passed in, build writes into that same instance rather than into a new
         * one.
         */
        private val bundle: Bundle = bundle ?: Bundle()

        private var uri: Parcelable = uri

        /**
         * Values are clamped to 0..1, so 1.5f is stored as 1f and -0.2f as 0f; null writes no
         * extra, and the activity then falls back to mute.
         */
        var initialVolume: Float? = null
            set(value) {
                field = value?.coerceIn(0f, 1f)
            }

        /**
         * The Uri extra is always written; the volume extra is written only when initialVolume is
         * non-null.
         */
        fun build(): Bundle {
            val extras = bundle
            extras.putParcelable(INTENT_EXTRA_KEY_VIDEO_URI, uri)
            initialVolume?.let { extras.putFloat(INTENT_EXTRA_KEY_VIDEO_INITIAL_VOLUME, it) }
            return extras
        }
    }
}
