package com.sylavel.newskit.audio.api

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import com.google.android.exoplayer2.MediaItem
import com.sylavel.newskit.data.api.model.Media

/**
 * Converts between the NewsKit media model, session descriptions and player items.
 */
interface MediaModelTransform {
    fun toMediaDescription(media: Media): MediaDescriptionCompat

    fun toMediaItem(description: MediaDescriptionCompat): MediaItem

    fun toMediaDescription(mediaItem: MediaItem): MediaDescriptionCompat

    fun toMediaDescription(uri: Uri, id: String, title: String?): MediaDescriptionCompat
}
