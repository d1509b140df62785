/*
 * Plays one YouTube video full-screen. A caller builds the launch intent with createIntent, and
 * onCreate reads the id back from the extras and loads it once the player is ready. The player
 * view follows the activity lifecycle and is released in onDestroy. Leaving the player's
 * full-screen mode finishes the activity.
 */
package com.sylavel.newskit.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.sylavel.newskit.R
import com.sylavel.newskit.util.extensions.getYouTubePlayerWhenReady
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

open class YoutubeFullscreenActivity() : AppCompatActivity(), FullscreenListener {

    /**
     * Resolved on first use, which onCreate reaches only after setContentView, so the lookup finds
     * the layout's player view.
     */
    private val youTubePlayerView by lazy { findViewById<YouTubePlayerView>(R.id.youtube_player_fullscreen) }

    /**
     * A missing extras bundle or missing key falls back to an empty id, which onCreate treats as
     * an error.
     */
    private val videoId by lazy { intent.extras?.getString(EXTRA_YOUTUBE_ID) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_fullscreen)

        if (videoId.isEmpty()) {
            Toast.makeText(this, "There was an error with the video", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        lifecycle.addObserver(youTubePlayerView)
        // The view fills this full-screen activity; the player's own full-screen exit closes it.
        youTubePlayerView.matchParent()
        youTubePlayerView.addFullscreenListener(this)
        youTubePlayerView.getYouTubePlayerWhenReady {
            // The second argument is the start position in seconds, so playback begins at the
            // start.
            it.loadVideo(videoId, 0f)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        youTubePlayerView.release()
    }

    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) { }

    override fun onExitFullscreen() {
        finish()
    }

    companion object {
        private const val EXTRA_YOUTUBE_ID = "EXTRA_YOUTUBE_ID"

        fun createIntent(context: Context, videoId: String) = Intent(context, YoutubeFullscreenActivity::class.java).apply {
            putExtra(EXTRA_YOUTUBE_ID, videoId)
        }
    }

}
