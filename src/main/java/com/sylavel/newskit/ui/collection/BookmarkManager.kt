package com.sylavel.newskit.ui.collection

import com.google.gson.Gson
import com.news.screens.events.BookmarkEvent
import com.news.screens.events.EventBus
import com.news.screens.models.Image
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.user.UserManager
import com.news.screens.util.extensions.parseList
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.BookmarkedArticleFrameParams
import com.sylavel.newskit.data.api.model.Collection
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import io.reactivex.Observable

/**
 * Saved articles, kept as JSON in the user's preferences, newest first. The saved-articles screen
 * and the legacy collection are built from them, one bookmarked-article frame each, or a single
 * empty-bookmark frame when nothing is saved.
 */
open class BookmarkManager(
    val metadataClass: Class<out StoredArticleMetadata>,
    val gson: Gson,
    val userManager: UserManager,
    val appConfig: NKAppConfig,
    val eventBus: EventBus
) {

    open fun getItems(): List<StoredArticleMetadata> {
        val json = userManager.userPreferences.getString(BOOKMARKS_JSON_PREFERENCES_KEY, "[]")
        return gson.parseList(json ?: "[]", metadataClass)
    }

    open fun isStored(id: String): Boolean = getItems().any { it.id == id }

    /**
     * A saved article moves to the front when it is saved again.
     */
    open fun add(metadata: StoredArticleMetadata) {
        val items = getItems().toMutableList().apply {
            removeAll { it.id == metadata.id }
            add(0, metadata)
        }
        store(items)
    }

    open fun delete(id: String) {
        store(getItems().filterNot { it.id == id })
    }

    open fun clear() {
        userManager.userPreferences.edit().remove(BOOKMARKS_JSON_PREFERENCES_KEY).apply()
    }

    /**
     * The bookmark changes announced on the event bus.
     */
    open fun updateEvents(): Observable<BookmarkEvent> =
        eventBus.observable().ofType(BookmarkEvent::class.java)

    open val localDataCollectionScreen: CollectionScreen<CollectionScreenMetadata>
        get() = CollectionScreen(SAVED_ARTICLES_ID, frames())

    open fun getBookmarkCollection(): Collection = Collection().apply {
        id = SAVED_ARTICLES_ID
        obj = Collection.ARTICLE_TYPE
        container = ContainerParams().apply { frames = this@BookmarkManager.frames() }
    }

    protected open fun frames(): List<FrameParams> {
        val items = getItems()
        if (items.isEmpty()) {
            return listOf(FrameParams().apply { type = EMPTY_BOOKMARK_FRAME_TYPE })
        }
        return items.map { toFrameParams(it) }
    }

    protected open fun toFrameParams(metadata: StoredArticleMetadata): FrameParams =
        BookmarkedArticleFrameParams().apply {
            type = BOOKMARKED_ARTICLE_FRAME_TYPE
            articleId = metadata.id
            shareUrl = metadata.shareUrl
            isShowBookmark = true
            articleTypeKey = metadata.articleTypeKey
            metadata.title?.let { title = Text(it) }
            metadata.thumbnailUrl?.let { image = Image(it) }
            metadata.updatedAt?.let { date = Text(it) }
        }

    private fun store(items: List<StoredArticleMetadata>) {
        userManager.userPreferences.edit()
            .putString(BOOKMARKS_JSON_PREFERENCES_KEY, gson.toJson(items))
            .apply()
    }

    companion object {
        const val BOOKMARKS_JSON_PREFERENCES_KEY = "bookmarked-articles-json"
        const val SAVED_ARTICLES_ID = "saved-articles"
        const val BOOKMARKED_ARTICLE_FRAME_TYPE = "bookmarkedarticle"
        const val EMPTY_BOOKMARK_FRAME_TYPE = "emptybookmark"
    }
}
