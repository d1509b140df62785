/*
 * Converts media descriptions between ExoPlayer MediaItem, Cast MediaQueueItem and
 * MediaMetadataCompat, and builds MediaMetadataCompat from the app's MediaCategory and Track
 * models. Both Cast conversions start from DefaultMediaItemConverter output, then add the
 * music-track type, artwork, autoplay and extras on top. toMediaMetadata(MediaQueueItem) goes
 * through toMediaItem(MediaQueueItem) first, so its fields are whatever that round trip produced.
 * Three copyExtras overloads move keyed values between Cast metadata, an ExoPlayer extras Bundle
 * and a compat builder, keeping only the value types each target accepts. Track extra metadata is
 * stored as a Gson JSON string and parsed back with the same Gson in
 * toMediaItem(MediaMetadataCompat).
 */
package com.sylavel.newskit.remotemedia.api

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ARTIST
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_URI
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ext.cast.DefaultMediaItemConverter
import com.google.android.exoplayer2.ext.cast.MediaItemConverter
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylavel.newskit.audio.api.MediaModelTransformImpl
import com.sylavel.newskit.audio.media.extensions.*
import com.sylavel.newskit.data.api.model.MediaCategory
import com.sylavel.newskit.data.api.model.Track
import com.sylavel.newskit.remotemedia.extensions.putExtraMetadata
import com.wd.mobile.player.media.library.AlbumArtContentProvider
import timber.log.Timber
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Calendar

/**
 * gson serialises and parses track extra metadata, and authority is handed to
 * AlbumArtContentProvider.mapUri to rewrite thumbnail URIs; members are open so subclasses can
 * override single steps.
 */
open class GoogleRemoteMediaModelTransform(
    private val gson: Gson,
    private val authority: String
) : MediaModelTransformImpl(), MediaItemConverter {
    /**
     * A TypeToken subclass keeps the generic HashMap type that Gson needs; it is built once, on
     * the first parse in toMediaItem(MediaMetadataCompat).
     */
    private val extraMetadataType: Type by lazy {
        object : TypeToken<HashMap<String?, Any?>?>() {}.type
    }

    /**
     * Both Cast conversions begin from this converter's output and then patch the result.
     */
    val defaultConverter = DefaultMediaItemConverter()

    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val queueItem = defaultConverter.toMediaQueueItem(mediaItem)
        // Each step below uses safe calls, so a queue item without media or metadata is returned
        // with only the autoplay change applied.
        queueItem.media?.metadata?.writer?.setMediaType(
            com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MUSIC_TRACK
        )

        // The artwork URI is appended as a WebImage; toMediaItem(MediaQueueItem) reads back only
        // the first image, so it survives a round trip only while it stays first.
        mediaItem.mediaMetadata.artworkUri?.run {
            queueItem.media?.metadata?.addImage(WebImage(this))
        }

        queueItem.media?.metadata?.let { mediaMetadata ->
            copyExtras(mediaItem.mediaMetadata, mediaMetadata)
        }

        // Autoplay is written only when isPlayable is known; a null leaves the queue item's own
        // default in place.
        mediaItem.mediaMetadata.isPlayable?.let { isPlayable ->
            queueItem.writer.setAutoplay(isPlayable)
        }

        return queueItem
    }

    override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        val mediaItem = defaultConverter.toMediaItem(mediaQueueItem)

        val mediaItemBuilder = mediaItem
            .buildUpon()

        val itemMetadata = mediaItem
            .mediaMetadata
            .buildUpon()

        // When the Cast metadata has any keys, this overload installs a fresh Bundle as extras,
        // replacing the extras the default converter put on the builder.
        mediaQueueItem.media?.metadata?.let {
            copyExtras(it, itemMetadata)
        }

        // With no images this passes null, which clears any artwork URI the default converter set.
        itemMetadata
            // Only the first image is carried over
            .setArtworkUri(mediaQueueItem.media?.metadata?.images?.firstOrNull()?.url)

        // The default item's builder keeps its ID, URI and other properties; only its metadata is
        // swapped for the extended copy.
        return mediaItemBuilder.setMediaMetadata(itemMetadata.build())
            .build()
    }

    open fun toMediaMetadata(mediaQueueItem: MediaQueueItem): MediaMetadataCompat {
        val metadata = MediaMetadataCompat.Builder()

        // Duration is taken straight from the Cast stream duration, not from the converted
        // MediaItem.
        mediaQueueItem.media?.let { item ->
            metadata.putLong(METADATA_KEY_DURATION, item.streamDuration)
        }

        // Reusing toMediaItem means title, subtitle, description and artwork here are exactly what
        // the Cast round trip yields, including the first-image rule.
        val mediaItem = toMediaItem(mediaQueueItem)
        mediaItem.mediaMetadata.title?.toString()?.run {
            metadata.putString(METADATA_KEY_TITLE, this)
            // The title is written under both keys so readers of either one find it.
            metadata.putString(METADATA_KEY_DISPLAY_TITLE, this)
        }

        mediaItem.mediaMetadata.subtitle?.toString()?.run {
            metadata.putString(METADATA_KEY_DISPLAY_SUBTITLE, this)
        }

        mediaItem.mediaMetadata.description?.toString()?.run {
            metadata.putString(METADATA_KEY_DISPLAY_DESCRIPTION, this)
        }

        mediaItem.mediaMetadata.artworkData?.let {
            // decodeByteArray returns null for bytes it cannot decode, and that null bitmap is
            // still put.
            val bmp = BitmapFactory.decodeByteArray(it, 0, it.size)
            metadata.putBitmap(METADATA_KEY_DISPLAY_ICON, bmp)
        }

        mediaItem.mediaMetadata.artworkUri?.toString()?.run {
            metadata.putString(METADATA_KEY_DISPLAY_ICON_URI, this)
        }

        // playbackProperties is null when the item has no URI, and then no media URI key is
        // written.
        mediaItem.playbackProperties?.uri?.toString()?.run {
            metadata.putString(METADATA_KEY_MEDIA_URI, this)
        }

        metadata.putString(METADATA_KEY_MEDIA_ID, mediaItem.mediaId)

        // Extras are copied last, so a Cast key with the same name as a compat key written above
        // replaces it, since the builder keeps the last put.
        mediaQueueItem.media?.metadata?.let { mediaMetadata ->
            copyExtras(mediaMetadata, metadata)
        }

        return metadata.build()
    }

    /**
     * String is tested before CharSequence because every String is also a CharSequence. Int is
     * widened to Long because the compat builder has no int setter, so 5 becomes 5L. Values of any
     * other type, such as Double, Calendar or null, are dropped without a log.
     */
    open fun copyExtras(
        queueItemMetadata: com.google.android.gms.cast.MediaMetadata,
        compatMetadataBuilder: MediaMetadataCompat.Builder
    ) {
        if (!queueItemMetadata.keySet().isEmpty()) {
            queueItemMetadata
                .keySet()
                .forEach {
                    // getRawValue returns the untyped stored value, so the when below decides how
                    // it is written.
                    when (val value = queueItemMetadata.writer.getRawValue(it)) {
                        is String -> compatMetadataBuilder.putString(it, value)
                        is CharSequence -> compatMetadataBuilder.putText(it, value)
                        is Long -> compatMetadataBuilder.putLong(it, value)
                        is Int -> {
                            compatMetadataBuilder.putLong(it, value.toLong())
                        }
                    }
                }
        }
    }

    open fun copyExtras(
        queueItemMetadata: com.google.android.gms.cast.MediaMetadata,
        itemMetadataBuilder: MediaMetadata.Builder
    ) {
        // Returning early keeps the builder's existing extras when Cast has nothing to copy.
        if (queueItemMetadata.keySet().isEmpty()) return
        val bundle = Bundle()
        itemMetadataBuilder.setExtras(bundle)
        queueItemMetadata
            .keySet()
            .forEach {
                // String, Double, Long and Int are matched before Serializable because they are
                // Serializable too and would otherwise lose their typed put. A null is stored as a
                // null string so the key stays present. Other values are logged and skipped.
                when (val value = queueItemMetadata.writer.getRawValue(it)) {
                    is String -> bundle.putString(it, value)
                    is Double -> bundle.putDouble(it, value)
                    is Long -> bundle.putLong(it, value)
                    is Int -> {
                        bundle.putInt(it, value)
                    }
                    is Serializable -> bundle.putSerializable(it, value)
                    null -> bundle.putString(it, null)
                    else -> Timber.e(
                        "Can't copy unsupported extras type ${value.javaClass} " +
                                "to ${Bundle::class.java}"
                    )
                }
            }
    }

    /**
     * Extras go the other way here: a Long becomes a time-in-millis entry and a Calendar becomes a
     * date, so a plain count stored as Long arrives on Cast as a time value.
     */
    open fun copyExtras(
        itemMetadata: MediaMetadata,
        queueItemMetadata: com.google.android.gms.cast.MediaMetadata
    ) {
        // source can be NULL
        itemMetadata.extras?.let { bundle ->
            bundle
                .keySet()
                .forEach {
                    // A null value falls through to the log branch, which then prints null as the
                    // type.
                    when (val value = bundle.get(it)) {
                        is String -> queueItemMetadata.putString(it, value)
                        is Double -> queueItemMetadata.putDouble(it, value)
                        is Long -> queueItemMetadata.putTimeMillis(it, value)
                        is Int -> {
                            queueItemMetadata.putInt(it, value)
                        }
                        is Calendar -> queueItemMetadata.putDate(it, value)
                        else -> Timber.e(
                            "Can't copy unsupported extras type ${value?.javaClass} " +
                                    "to ${queueItemMetadata.javaClass}"
                        )
                    }
                }
        }
    }

    /**
     * Artist fills both artist and subtitle, and album fills both album title and description,
     * matching how toMediaMetadata(Track) sets the display subtitle and description.
     */
    open fun toMediaItem(metadata: MediaMetadataCompat): MediaItem {
        val metaDataBuilder = MediaMetadata.Builder()

        metaDataBuilder.setTitle(metadata.getString(METADATA_KEY_TITLE))
        metaDataBuilder.setArtist(metadata.getString(METADATA_KEY_ARTIST))
        metaDataBuilder.setAlbumTitle(metadata.getString(METADATA_KEY_ALBUM))

        // The URI is parsed only when the key is present; otherwise null is passed and no artwork
        // is set.
        val artUri = metadata.getString(METADATA_KEY_ALBUM_ART_URI)?.let { Uri.parse(it) }
        metaDataBuilder.setArtworkUri(artUri)

        metaDataBuilder.setSubtitle(metadata.getString(METADATA_KEY_ARTIST))

        metaDataBuilder.setDescription(metadata.getString(METADATA_KEY_ALBUM))

        metadata.getString(METADATA_KEY_EXTRA_METADATA)?.run {
            // When Gson parses into Any, JSON numbers come back as Double, so an integer field
            // written as 3 is read as 3.0.
            val extraMeta = gson.fromJson<HashMap<String, Any>>(this, extraMetadataType)
            metaDataBuilder.putExtraMetadata(extraMeta)
        }

        val metaData = metaDataBuilder.build()

        return MediaItem.Builder()
            .apply {
                // The media ID is set only when present, so a missing key leaves the
                // MediaItem.Builder default.
                metadata.getString(METADATA_KEY_MEDIA_ID)?.let {
                    setMediaId(it)
                }

                setMediaMetadata(metaData)

                // A missing media URI passes null, so the built item has no playback properties.
                setUri(metadata.getString(METADATA_KEY_MEDIA_URI)?.let { Uri.parse(it) })
            }.build()
    }

    open fun toMediaMetadata(mediaCategory: MediaCategory): MediaMetadataCompat {
        // The thumbnail is routed through AlbumArtContentProvider with this transform's authority,
        // and the mapped URI serves as both album art and display icon.
        val thumbnailUri = Uri.parse(mediaCategory.thumbnail)

        val mappedThumbnailUri = AlbumArtContentProvider.mapUri(thumbnailUri, authority)
            .toString()

        return MediaMetadataCompat.Builder().apply {
            // Categories are browsable only, so clients can open them but cannot play them.
            setFlags(MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)

            setId(mediaCategory.id)
            setTitle(mediaCategory.title)
            setAlbumArtUri(mappedThumbnailUri)

            setDisplayTitle(mediaCategory.title)
            setDisplayIconUri(mappedThumbnailUri)

            setDownloadStatus(MediaDescriptionCompat.STATUS_NOT_DOWNLOADED)
        }.build()
    }

    open fun toMediaMetadata(track: Track): MediaMetadataCompat {
        val thumbnailUri = Uri.parse(track.thumbnail)

        val mappedThumbnailUri = AlbumArtContentProvider.mapUri(thumbnailUri, authority)
            .toString()

        return MediaMetadataCompat.Builder().apply {
            setFlags(MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)

            // When the track has no ID, its content URL is used as the media ID instead.
            setId(track.id ?: track.contentUrl)
            setTitle(track.title)
            setArtist(track.artist)
            setAlbum(track.album)
            setGenre(track.genre)
            setMediaUri(track.contentUrl)
            setAlbumArtUri(mappedThumbnailUri)

            // Add extra metadata from NewsKit Track.
            track.metadata?.let { metaData ->
                val extraMetaStr = gson.toJson(metaData)
                // The track metadata map is stored as one JSON string, because the compat builder
                // holds only flat typed values.
                setExtraMetadata(extraMetaStr)
            }

            setDisplayTitle(track.title)
            setDisplaySubtitle(track.artist)
            setDisplayDescription(track.album)
            setDisplayIconUri(mappedThumbnailUri)

            setDownloadStatus(MediaDescriptionCompat.STATUS_NOT_DOWNLOADED)

            // The search fields take filtered copies of the same four values that the display
            // fields use unfiltered.
            setSearchTitle(track.title.filterSearchCharacters())
            setSearchArtist(track.artist.filterSearchCharacters())
            setSearchAlbum(track.album.filterSearchCharacters())
            setSearchGenre(track.genre.filterSearchCharacters())
        }.build()
    }

}
