package com.sylavel.newskit.remotemedia.library

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import java.util.Date

/**
 * The media tree that Android Auto browses: catalogs of items by parent id, the top level under
 * [ROOT_ID].
 */
interface MusicSource : Iterable<Map.Entry<String, List<MediaMetadataCompat>>> {

    /** When the loaded catalog asks to be fetched again. */
    val refreshDateTime: Date?

    /** Loads the tree; waiting [whenReady] actions run once it is done. */
    suspend fun load()

    /**
     * Runs [performAction] with true once the tree is loaded, false if loading failed. Returns
     * whether it ran at once; otherwise it runs when the load ends.
     */
    fun whenReady(performAction: (Boolean) -> Unit): Boolean

    fun getCatalog(parentId: String): List<MediaMetadataCompat>?

    fun getMedia(id: String): MediaMetadataCompat?

    fun search(query: String, extras: Bundle): List<MediaMetadataCompat>

    companion object {
        const val ROOT_ID = "root"
    }
}
