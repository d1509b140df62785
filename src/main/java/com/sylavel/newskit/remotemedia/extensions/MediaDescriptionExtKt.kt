/*
 * Returns a copy of the receiver's metadata with the duration key set to the given value, leaving
 * the receiver unchanged.
 */
package com.sylavel.newskit.remotemedia.extensions

import android.support.v4.media.MediaMetadataCompat

fun MediaMetadataCompat.copy(duration: Long): MediaMetadataCompat {
    return MediaMetadataCompat.Builder(this).apply {
        putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
    }.build()
}
