/*
 * Converts between the app's Media model, support-library MediaDescriptionCompat and ExoPlayer
 * MediaItem, so one track can be described to a media session and handed to the player. An ad tag
 * URL travels through the description's extras bundle under AUDIO_AD_URL:
 * toMediaDescription(Media) writes it and toMediaItem reads it back. Converting a MediaItem back
 * to a description copies the metadata extras, so the key survives a full round trip.
 */
package com.sylavel.newskit.audio.api

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import androidx.core.net.toUri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.util.MimeTypes
import com.sylavel.newskit.data.api.model.Media

/**
 * [MediaModelTransform] implementation
 */
open class MediaModelTransformImpl : MediaModelTransform {

    companion object {
        /**
         * Written by toMediaDescription(Media) and read by toMediaItem, so both sides must use
         * this constant.
         */
        const val AUDIO_AD_URL = "AUDIO_Ad_URL"
    }

    override fun toMediaDescription(media: Media): MediaDescriptionCompat {
        val builder = MediaDescriptionCompat.Builder()
        val uri = media.contentUrl.toUri()
        builder.setMediaUri(uri)
        // The content url doubles as the media id
        builder.setMediaId(media.contentUrl)
        builder.setTitle(media.title.text)
        builder.setDescription(media.description?.text)
        builder.setIconUri(media.thumbnail?.url?.toUri())

        val extras = Bundle()
        // Only the first ad request URL is kept; a null or empty list stores null, which
        // toMediaItem treats as no ad.
        extras.putString(AUDIO_AD_URL, media.adRequestUrls?.firstOrNull())
        builder.setExtras(extras)

        return builder.build()
    }

    override fun toMediaItem(description: MediaDescriptionCompat): MediaItem {
        val builder = MediaItem.Builder()
        builder.setUri(description.mediaUri)
        // An ad tag is set only when a string is stored under the key, so items without ads get no
        // ad configuration.
        if (description.extras?.getString(AUDIO_AD_URL) != null) {
            builder.setAdTagUri(description.extras?.getString(AUDIO_AD_URL)?.toUri())
        }
        // A null mediaId is skipped, leaving the builder's default id in place.
        description.mediaId?.let(builder::setMediaId)
        builder.setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(description.title)
                .setDescription(description.description)
                .setExtras(description.extras)
                .setArtworkUri(description.iconUri)
                .build()
        )

        // explicitly set to audio
        builder.setMimeType(MimeTypes.AUDIO_UNKNOWN)
        return builder.build()
    }

    override fun toMediaDescription(mediaItem: MediaItem): MediaDescriptionCompat {
        val builder = MediaDescriptionCompat.Builder()
        // localConfiguration is null when the item was built without a URI, which gives a
        // description with no media URI.
        builder.setMediaUri(mediaItem.localConfiguration?.uri)
        builder.setMediaId(mediaItem.mediaId)
        builder.setTitle(mediaItem.mediaMetadata.title)
        builder.setSubtitle(mediaItem.mediaMetadata.subtitle)
        builder.setDescription(mediaItem.mediaMetadata.description)
        builder.setExtras(mediaItem.mediaMetadata.extras)
        builder.setIconUri(mediaItem.mediaMetadata.artworkUri)
        return builder.build()
    }

    /**
     * Only uri, id and title are set; every other description field stays null.
     */
    override fun toMediaDescription(
        uri: Uri,
        id: String,
        title: String?
    ): MediaDescriptionCompat {
        return MediaDescriptionCompat.Builder()
            .setMediaUri(uri)
            .setMediaId(id)
            .setTitle(title)
            .build()
    }
}
