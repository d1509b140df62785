/*
 * Holds one station entry of the automotive catalog and turns it into a playable, non-browsable
 * Media3 radio-station item. toMediaItem reads a presenter image from the JSON in metadata, falls
 * back to the thumbnail, and picks a full-screen player screen id from the item's id.
 */
package com.wd.mobile.player.auto.model

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.google.gson.Gson
import com.wd.mobile.core.data.model.WDImage
import java.io.Serializable

data class AutoMediaItem(
    val id: String,
    val album: String,
    val genre: String,
    val contentUrl: String,
    val artist: String,
    val title: String,
    val thumbnail: String,
    val metadata: AutoMetaData
) : Serializable {

    /**
     * The checks run in order and the first substring match wins. Any unmatched station gets the
     * zensario screen.
     */
    fun getFullscreenPlayerScreenId(station: String): String =
        when {
            // For example, an id containing both "talkradio" and "zensario" yields the zensario
            // screen, since that check comes first.
            station.contains("zensario") -> "fullscreen-player-live-zensario"
            station.contains("talkradio") -> "fullscreen-player-live-talkradio"
            station.contains("timesradio") -> "fullscreen-player-live-timesradio"
            station.contains("virginradio") -> "fullscreen-player-live-virginradiouk"
            else -> "fullscreen-player-live-zensario"
        }

    fun toMediaItem(): MediaItem {
        // Falls back to the thumbnail when the full-screen image can't be parsed
        val presenterImage = try {
            // fullscreenImage holds a JSON string parsed into WDImage; a null parse result also
            // throws on .url and is caught.
            Gson().fromJson(metadata.fullscreenImage, WDImage::class.java).url
        } catch (e: Exception) {
            thumbnail
        }
        // The content URL serves as both the playback URI and the media id, so two entries with
        // the same URL share an id; the screen id is chosen from the item's id.
        return MediaItem.fromUri(contentUrl)
            .buildUpon()
            .setMediaId(contentUrl).setMediaMetadata(
                MediaMetadata.Builder().setTitle(title).setIsBrowsable(false).setIsPlayable(true)
                    .setArtist(artist).setArtworkUri(Uri.parse(thumbnail)).setGenre(genre)
                    .setMediaType(MediaMetadata.MEDIA_TYPE_RADIO_STATION)
                    .setExtras(
                        bundleOf(
                            "stationTitle" to "Listen to $album",
                            "media_type" to "live",
                            "fullscreenPlayerScreenId" to getFullscreenPlayerScreenId(id),
                            "fsp_presenter_image" to presenterImage
                        )
                    )
                    .build()
            ).build()
    }
}
