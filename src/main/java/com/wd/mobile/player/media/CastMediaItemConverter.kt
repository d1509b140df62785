/*
 * Converts media3 MediaItems into Cast queue items and back for casting. Incoming Cast items are
 * decoded entirely by media3's default converter. Outgoing items get Cast music-track metadata
 * built from the item's metadata, a live or buffered stream type, and one image, which is the
 * station's casting placeholder when the artwork is unusable. The default converter is also run on
 * a copy of the item, only to reuse the custom data it produces, which the incoming direction
 * decodes.
 */
package com.wd.mobile.player.media

import android.net.Uri

import androidx.media3.cast.DefaultMediaItemConverter
import androidx.media3.cast.MediaItemConverter
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.ext.getStationId
import com.wd.mobile.core.ext.isLive

@UnstableApi
class CastMediaItemConverter(val placeholderManager: PlaceholderManager) : MediaItemConverter {
    private val defaultConverter = DefaultMediaItemConverter()

    /**
     * True only when a scheme exists and lacks "http", so "https" and "http" both give false, as
     * does a uri with no scheme at all.
     */
    fun isNonHttpUri(uri: Uri): Boolean {
        return uri.scheme?.let {
            !it.contains("http")
        } ?: false
    }

    /**
     * Decoding depends on the default converter's custom data, which toMediaQueueItem copies onto
     * every outgoing item.
     */
    override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        return defaultConverter.toMediaItem(mediaQueueItem)
    }

    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK).apply {
            // The raw media id goes under its own key; each standard field below is written only
            // when non-null.
            putString("cast.mediaid", mediaItem.mediaId)
            mediaItem.mediaMetadata.title?.let {
                putString(MediaMetadata.KEY_TITLE, it.toString())
            }
            mediaItem.mediaMetadata.subtitle?.let {
                putString(MediaMetadata.KEY_SUBTITLE, it.toString())
            }
            mediaItem.mediaMetadata.artist?.let {
                putString(MediaMetadata.KEY_ARTIST, it.toString())
            }
            mediaItem.mediaMetadata.albumTitle?.let {
                putString(MediaMetadata.KEY_ALBUM_TITLE, it.toString())
            }
            mediaItem.mediaMetadata.albumArtist?.let {
                putString(MediaMetadata.KEY_ALBUM_ARTIST, it.toString())
            }
            mediaItem.mediaMetadata.composer?.let {
                putString(MediaMetadata.KEY_COMPOSER, it.toString())
            }
            mediaItem.mediaMetadata.trackNumber?.let {
                putInt(MediaMetadata.KEY_TRACK_NUMBER, it)
            }
            mediaItem.mediaMetadata.discNumber?.let {
                putInt(MediaMetadata.KEY_DISC_NUMBER, it)
            }
        }

        val mediaInfo =
            MediaInfo.Builder(mediaItem.localConfiguration!!.uri.toString()).apply {
                setStreamType(if (mediaItem.isLive) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
                setContentType(MimeTypes.AUDIO_UNKNOWN)
                mediaItem.localConfiguration?.let { configuration ->
                    setContentUrl(configuration.uri.toString())
                }
                val artworkUri = mediaItem.mediaMetadata.artworkUri

                // Fall back to the station's casting placeholder when there is no usable http artwork
                val newUri =
                    if (artworkUri == null || isNonHttpUri(artworkUri) || artworkUri == Uri.EMPTY) {
                        val placeholder = placeholderManager.get(mediaItem.getStationId())
                        placeholder.castingPlaceHolderUri
                    } else {
                        artworkUri
                    }
                metadata.addImage(WebImage(newUri))
                setMetadata(metadata)
            }.apply {
                // Gives the default converter the MIME type it requires on a copy, leaving the
                // caller's item unchanged.
                val mediaItemWithMimeType = mediaItem.buildUpon().setMimeType(MimeTypes.AUDIO_UNKNOWN).build()
                val defaultMediaItem = defaultConverter.toMediaQueueItem(mediaItemWithMimeType)
                defaultMediaItem.media?.customData?.let {
                    setCustomData(it)
                }
            }.build()

        // Only the media info is set, so every other queue-item setting keeps its builder default.
        return MediaQueueItem.Builder(mediaInfo).build()
    }
}
