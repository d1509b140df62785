/*
 * Starts audio playback by building an explicit intent for a given service class, filling it with
 * the media and its display text as extras, and passing it to AudioPlayerServiceManager.play. Any
 * player adapter already present is stopped before the new intent is sent. Live content gets
 * different display extras from other content.
 */
package com.wd.mobile.core.data.player

import android.content.Context
import android.content.Intent
import com.sylavel.newskit.data.api.model.Media
import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager
import com.sylavel.newskit.frame.audio.PlayerAdapter
import javax.inject.Inject

class AudioPlayer @Inject constructor(
    private val context: Context,
    private val audioPlayerServiceManager: AudioPlayerServiceManager,
    private val mediaIntentCreator: MediaIntentCreator
) {

    private fun Intent.getMediaIntent(nowPlayingMedia: Media) = apply {
        nowPlayingMedia.let { media ->
            putExtra("media", media)
            putExtra("content_title", media.title.text)
            media.description?.let {
                putExtra("content_description", it.text)
            }

            // The cast yields null when the "type" extra is absent, so no content_type extra is
            // added, but it throws if a non-String value is stored there.
            val typeValue = media.extras["type"] as String?
            typeValue?.let {
                putExtra("content_type", it)
                // This runs after the default title and description are set, so a live item's
                // title is replaced only when contentSource is non-null, while its description is
                // always dropped.
                if (it == "live") {
                    // Live streams show their source as title and have no description
                    media.contentSource?.let {
                        putExtra("content_title", it.text)
                    }
                    removeExtra("content_description")
                }
            }
        }
    }

    fun playAudioService(
        audioPlayerService: Class<*>,
        nowPlayingMedia: Media,
        playerAdapter: PlayerAdapter?
    ) {
        playerAdapter?.stop(true)
        audioPlayerServiceManager.play(
            mediaIntentCreator.getMediaIntent(context, audioPlayerService).getMediaIntent(
                nowPlayingMedia
            )
        )
    }
}
