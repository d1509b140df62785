package com.sylavel.newskit.remotemedia.library

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import com.sylavel.newskit.data.api.model.MediaCategory
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform
import timber.log.Timber
import java.util.Date

/**
 * [MusicSource] read from the Google remote media endpoint: each category becomes a browsable
 * item of its parent's catalog, and its tracks and subcategories its own catalog.
 */
internal open class JsonSource(
    private val repository: GoogleRemoteMediaRepository,
    private val transform: GoogleRemoteMediaModelTransform
) : MusicSource {

    private enum class State { CREATED, LOADING, READY, ERROR }

    @Volatile
    private var state = State.CREATED
    private val pending = mutableListOf<(Boolean) -> Unit>()
    @Volatile
    private var catalogs: Map<String, List<MediaMetadataCompat>> = emptyMap()

    override var refreshDateTime: Date? = null
        protected set

    override suspend fun load() {
        setState(State.LOADING)
        val catalog = try {
            repository.loadData()
        } catch (e: Exception) {
            Timber.e(e, "Loading the media catalog failed")
            null
        }
        if (catalog == null) {
            setState(State.ERROR)
            return
        }
        val tree = LinkedHashMap<String, List<MediaMetadataCompat>>()
        addCategories(MusicSource.ROOT_ID, catalog.mediaCatalog, tree)
        catalogs = tree
        refreshDateTime = catalog.refreshDateTime
        setState(State.READY)
    }

    private fun addCategories(parentId: String, categories: List<MediaCategory>,
                              tree: MutableMap<String, List<MediaMetadataCompat>>) {
        tree[parentId] = categories.map { transform.toMediaMetadata(it) }
        categories.forEach { category ->
            val items = category.mediaItems.orEmpty().map { transform.toMediaMetadata(it) }
            val subcategories = category.mediaSubcategory.orEmpty()
            addCategories(category.id, subcategories, tree)
            tree[category.id] = tree[category.id].orEmpty() + items
        }
    }

    private fun setState(newState: State) {
        val actions = synchronized(pending) {
            state = newState
            if (newState == State.READY || newState == State.ERROR) {
                pending.toList().also { pending.clear() }
            } else emptyList()
        }
        actions.forEach { it(newState == State.READY) }
    }

    override fun whenReady(performAction: (Boolean) -> Unit): Boolean {
        synchronized(pending) {
            if (state == State.CREATED || state == State.LOADING) {
                pending += performAction
                return false
            }
        }
        performAction(state == State.READY)
        return true
    }

    override fun getCatalog(parentId: String): List<MediaMetadataCompat>? = catalogs[parentId]

    override fun getMedia(id: String): MediaMetadataCompat? =
        catalogs.values.asSequence().flatten()
            .firstOrNull { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == id }

    /**
     * Playable items whose title, artist or album contains the query, ignoring case; each once.
     */
    override fun search(query: String, extras: Bundle): List<MediaMetadataCompat> {
        val q = query.trim()
        return catalogs.values.asSequence().flatten()
            .filter { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) != null }
            .filter { metadata ->
                q.isEmpty() || listOf(
                    MediaMetadataCompat.METADATA_KEY_TITLE,
                    MediaMetadataCompat.METADATA_KEY_ARTIST,
                    MediaMetadataCompat.METADATA_KEY_ALBUM
                ).any { key -> metadata.getString(key)?.contains(q, ignoreCase = true) == true }
            }
            .distinctBy { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) }
            .toList()
    }

    override fun iterator(): Iterator<Map.Entry<String, List<MediaMetadataCompat>>> =
        catalogs.entries.iterator()
}
