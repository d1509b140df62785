// Stand-in for ExoPlayer 2's Cast extension (com.google.android.exoplayer2.ext.cast, not served): the default
// MediaItem <-> Cast MediaQueueItem conversion. The item's id, URI, MIME type and text metadata travel in the
// queue item's custom data under "mediaItem", and the Cast metadata carries the title, artist and album.
package com.google.android.exoplayer2.ext.cast

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import org.json.JSONObject

class DefaultMediaItemConverter : MediaItemConverter {

    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val uri = mediaItem.localConfiguration?.uri
            ?: throw IllegalArgumentException("A media item without a URI can't be cast")
        val text = mediaItem.mediaMetadata
        val metadata = com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_GENERIC)
        text.title?.let { metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, it.toString()) }
        text.artist?.let { metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_ARTIST, it.toString()) }
        text.albumTitle?.let { metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_ALBUM_TITLE, it.toString()) }
        val item = JSONObject()
            .put(KEY_MEDIA_ID, mediaItem.mediaId)
            .put(KEY_URI, uri.toString())
            .putOpt(KEY_MIME_TYPE, mediaItem.localConfiguration?.mimeType)
            .putOpt(KEY_SUBTITLE, text.subtitle?.toString())
            .putOpt(KEY_DESCRIPTION, text.description?.toString())
        val info = MediaInfo.Builder(uri.toString())
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(mediaItem.localConfiguration?.mimeType ?: "audio/*")
            .setMetadata(metadata)
            .setCustomData(JSONObject().put(KEY_MEDIA_ITEM, item))
            .build()
        return MediaQueueItem.Builder(info).build()
    }

    override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        val info = mediaQueueItem.media ?: throw IllegalArgumentException("A queue item without media")
        val item = info.customData?.optJSONObject(KEY_MEDIA_ITEM)
            ?: throw IllegalArgumentException("A queue item that no media item was converted to")
        val castMetadata = info.metadata
        val metadata = MediaMetadata.Builder()
            .setTitle(castMetadata?.getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE))
            .setArtist(castMetadata?.getString(com.google.android.gms.cast.MediaMetadata.KEY_ARTIST))
            .setAlbumTitle(castMetadata?.getString(com.google.android.gms.cast.MediaMetadata.KEY_ALBUM_TITLE))
            .setSubtitle(item.optString(KEY_SUBTITLE).ifEmpty { null })
            .setDescription(item.optString(KEY_DESCRIPTION).ifEmpty { null })
            .build()
        return MediaItem.Builder()
            .setMediaId(item.optString(KEY_MEDIA_ID, MediaItem.DEFAULT_MEDIA_ID))
            .setUri(Uri.parse(item.getString(KEY_URI)))
            .setMimeType(item.optString(KEY_MIME_TYPE).ifEmpty { null })
            .setMediaMetadata(metadata)
            .build()
    }

    private companion object {
        const val KEY_MEDIA_ITEM = "mediaItem"
        const val KEY_MEDIA_ID = "mediaId"
        const val KEY_URI = "uri"
        const val KEY_MIME_TYPE = "mimeType"
        const val KEY_SUBTITLE = "subtitle"
        const val KEY_DESCRIPTION = "description"
    }
}
