/*
 * Stores an arbitrary key-value map in ExoPlayer media metadata extras under one fixed key and
 * reads it back, so putExtraMetadata on a builder pairs with getExtraMetadata on the built item.
 */
package com.sylavel.newskit.remotemedia.extensions

import android.os.Bundle
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata

const val MEDIA_ITEM_EXTRAS_KEY_EXTRA_METADATA = "com.reel.preview.remotemedia.MEDIA_ITEM_EXTRAS_KEY_EXTRA_METADATA"

fun MediaItem.getExtraMetadata(): HashMap<String, Any> {
    // Returns an empty map when there are no extras, the key is absent, or the stored value is not
    // a HashMap; the cast is unchecked, so the value types are not verified.
    return mediaMetadata.extras?.getSerializable(MEDIA_ITEM_EXTRAS_KEY_EXTRA_METADATA) as? HashMap<String, Any>
        ?: hashMapOf()
}

fun MediaMetadata.Builder.putExtraMetadata(metadata: HashMap<String, Any>) {
    // The builder's whole extras bundle is replaced, so any extras set on it earlier are lost.
    setExtras(Bundle().apply {
        putSerializable(MEDIA_ITEM_EXTRAS_KEY_EXTRA_METADATA, metadata)
    })
}
