/*
 * Lets callers pass a plain lambda where the library expects a YouTubePlayerCallback, so they
 * receive the player once the view has it ready.
 */
package com.sylavel.newskit.util.extensions

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

fun YouTubePlayerView.getYouTubePlayerWhenReady(callback: (player: YouTubePlayer) -> Unit) {
    // This resolves to the library's member overload, which takes a YouTubePlayerCallback, because
    // Kotlin prefers members over extensions; it does not recurse.
    this.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = callback(youTubePlayer)
    })
}
