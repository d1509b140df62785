/*
 * Exposes the current YouTube player, null when absent, and its state as observable `StateFlow`s.
 */
package com.sylavel.newskit.remotemedia.api

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.sylavel.newskit.frame.YouTubeState
import kotlinx.coroutines.flow.StateFlow

interface YouTubeCastManager {
    val playerFlow: StateFlow<YouTubePlayer?>

    val playerStateFlow: StateFlow<YouTubeState>

}
