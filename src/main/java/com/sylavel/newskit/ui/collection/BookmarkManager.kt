package com.sylavel.newskit.ui.collection

import com.google.gson.Gson
import com.news.screens.events.EventBus
import com.news.screens.models.Image
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.user.UserManager
import com.news.screens.repository.local.storage.StoredDataManager
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.BookmarkedArticleFrameParams
import com.sylavel.newskit.data.api.model.Collection
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.article.StoredArticleMetadata

/**
 * Saved articles, kept by ScreenKit's stored-data manager in the user's preferences, newest first.
 * The saved-articles screen and the legacy collection are built from them, one bookmarked-article
 * frame each, or a single empty-bookmark frame when nothing is saved.
 */
open class BookmarkManager(
    metadataClass: Class<StoredArticleMetadata>,
    gson: Gson,
    userManager: UserManager,
    appConfig: NKAppConfig,
    val eventBus: EventBus
) : StoredDataManager<StoredArticleMetadata>(metadataClass, gson, userManager, appConfig) {

    override val preferenceKey: String
        get() = BOOKMARKS_JSON_PREFERENCES_KEY

    /**
     * The callers announce bookmark changes on the event bus themselves, with the container they
     * come from.
     */
    override fun sendLocalDataEvent(dataId: String, added: Boolean) {
    }

    open val localDataCollectionScreen: CollectionScreen<CollectionScreenMetadata>
        get() = CollectionScreen(SAVED_ARTICLES_ID, frames())

    open fun getBookmarkCollection(): Collection = Collection().apply {
        id = SAVED_ARTICLES_ID
        obj = Collection.ARTICLE_TYPE
        container = ContainerParams().apply { frames = this@BookmarkManager.frames() }
    }

    protected open fun frames(): List<FrameParams> {
        val items = readDataFromList()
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

    companion object {
        const val BOOKMARKS_JSON_PREFERENCES_KEY = "bookmarked-articles-json"
        const val SAVED_ARTICLES_ID = "saved-articles"
        const val BOOKMARKED_ARTICLE_FRAME_TYPE = "bookmarkedarticle"
        const val EMPTY_BOOKMARK_FRAME_TYPE = "emptybookmark"
    }
}
