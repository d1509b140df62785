package com.wd.mobile.player.media

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.google.common.collect.ImmutableList
import com.wd.mobile.player.media.library.AlbumArtContentProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The browse tree of MediaService: the phone's root with the items its controllers added, and the
 * Android Auto root with the live stations. Auto loads artwork through AlbumArtContentProvider.
 */
class MediaLibrary(private val context: Context) {

    val rootItem: MediaItem = browsableItem(ROOT_ID, "Root")

    val autoItem: MediaItem = browsableItem(AUTO_ROOT_ID, "Live")

    /** Only the app itself, the system and the known car hosts may search. */
    val searchableByUnknownCaller: Boolean = false

    private val items = ConcurrentHashMap<String, MediaItem>()

    private val children = ConcurrentHashMap<String, List<MediaItem>>()

    init {
        items[rootItem.mediaId] = rootItem
        items[autoItem.mediaId] = autoItem
    }

    /** The children of [parentId], or null when that node has none yet. */
    operator fun get(parentId: String): ImmutableList<MediaItem>? =
        children[parentId]?.let { ImmutableList.copyOf(it) }

    fun getMediaItemByMediaId(mediaId: String): MediaItem? = items[mediaId]

    /** Items a phone controller added; they become the children of the root. */
    fun addItems(mediaItems: List<MediaItem>) {
        mediaItems.forEach { items[it.mediaId] = it }
        children[rootItem.mediaId] = mediaItems.toList()
    }

    /** The live stations shown on Android Auto, with artwork served from this app. */
    fun addAutoItems(mediaItems: List<MediaItem>) {
        val autoItems = mediaItems.map { it.withContentArtwork() }
        autoItems.forEach { items[it.mediaId] = it }
        children[autoItem.mediaId] = autoItems
    }

    /** Drops the Auto stations, so the next Auto root request builds them anew. */
    fun clearAutoItems() {
        children.remove(autoItem.mediaId)?.forEach { items.remove(it.mediaId) }
        children[rootItem.mediaId]?.forEach { items[it.mediaId] = it }
    }

    private fun MediaItem.withContentArtwork(): MediaItem {
        val artwork = mediaMetadata.artworkUri ?: return this
        if (artwork.scheme != "http" && artwork.scheme != "https") return this
        val contentUri: Uri = AlbumArtContentProvider.mapUri(artwork, albumArtAuthority(context))
        return buildUpon()
            .setMediaMetadata(mediaMetadata.buildUpon().setArtworkUri(contentUri).build())
            .build()
    }

    private fun browsableItem(id: String, title: String): MediaItem =
        MediaItem.Builder()
            .setMediaId(id)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .setIsBrowsable(true)
                    .setIsPlayable(false)
                    .setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_MIXED)
                    .build(),
            ).build()

    companion object {
        const val ROOT_ID = "/"
        const val AUTO_ROOT_ID = "/auto"

        /** The authority of AlbumArtContentProvider as the manifest declares it. */
        fun albumArtAuthority(context: Context) = "${context.packageName}.albumartprovider"
    }
}
