/*
 * Drives the article toolbar menu on top of the collection menu. When a screen loads, it stores
 * the article's metadata and container info. On each state update where both the menu and an
 * article exist, it refreshes the bookmark icon and the visibility of the share item. The save
 * action toggles the article in the bookmark manager, shows a toast, flips the icon and posts a
 * BookmarkEvent, while the share action builds share content from the stored article.
 */
package com.sylavel.newskit.ui.article.screen.fragment

import android.content.Context
import android.view.MenuItem
import android.widget.Toast

import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.events.BookmarkEvent
import com.news.screens.events.EventBus
import com.news.screens.models.base.Screen
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.sylavel.newskit.R
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.ArticleShareContent
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkManager
import com.sylavel.newskit.ui.collection.screen.fragment.CollectionMenu

open class ArticleMenu(
    textScaleCycler: TextScaleCycler,
    val eventBus: EventBus,
    val bookmarkManager: BookmarkManager,
    barStyleApplier: BarStyleApplier
): CollectionMenu(textScaleCycler, barStyleApplier) {

    override var showsBackButton: Boolean = true
    override fun getMenuRes() = R.menu.article_menu

    var currentArticle: StoredArticleMetadata? = null
    var containerInfo: ContainerInfo? = null

    val context: Context
        get() = fragment.requireContext()

    override fun handleItemSelected(item: MenuItem) {
        super.handleItemSelected(item)

        when (item.itemId) {
            R.id.save_action -> handleSaveAction()
            R.id.menu_item_share -> handleShareAction()
        }
    }

    open fun handleSaveAction() {
        // Without an article id the action does nothing.
        val metadata = currentArticle?.id ?: return

        val isSaved = bookmarkManager.isStored(metadata)

        if (isSaved) {
            bookmarkManager.delete(metadata)
        } else {
            bookmarkManager.add(currentArticle!!)
        }

        // Example: for a saved article, the entry is deleted, the toast reads bookmark_removed,
        // the icon turns to the outline and the event carries false.
        Toast.makeText(
            context,
            context.getString(if (isSaved) R.string.bookmark_removed else R.string.article_saved),
            Toast.LENGTH_SHORT
        ).show()

        toggleBookmarkedButton(!isSaved)
        containerInfo?.let { eventBus.send(BookmarkEvent(it, !isSaved)) }
    }

    open fun handleShareAction() {

        // Relies on currentArticle and containerInfo being set; initShareItem hides this item
        // unless containerInfo and shareUrl are both non-null. The shared text reads "title:
        // shareUrl".
        ArticleShareContent.Builder(fragment.requireActivity(), containerInfo!!)
            .setTitle(currentArticle!!.title)
            .setText("${currentArticle!!.title}: ${currentArticle!!.shareUrl}")
            .setThumbnailUrl(currentArticle!!.thumbnailUrl)
            .create().startShare()
    }

    open fun initBookmarkItem() {
        currentArticle?.id?.let {
            val isSaved = bookmarkManager.isStored(it)

            toggleBookmarkedButton(isSaved)
        }
    }

    open fun initShareItem() {
        val shareAction = menu?.findItem(R.id.menu_item_share)
        // Only reached from onStateUpdated after its null check, so currentArticle!! holds here.
        shareAction?.isVisible = currentArticle!!.shareUrl != null && containerInfo != null
    }

    override fun onScreenLoaded(screen: Screen<*>, screenView: BaseContainerView<*>) {
        super.onScreenLoaded(screen, screenView)

        this.currentArticle = StoredArticleMetadata(screen as ArticleScreen<*>)
        this.containerInfo = screenView.containerInfo
    }

    override fun onStateUpdated() {
        super.onStateUpdated()

        if (menu != null && currentArticle != null) {
            initBookmarkItem()
            initShareItem()
        }
    }

    /**
     * true shows the filled icon with the remove_bookmark title, and false shows the outline icon
     * with the bookmark title. When isApplyBarStyle is set, the bar style is reapplied to the
     * changed item.
     */
    open fun toggleBookmarkedButton(showBookmark: Boolean){

        menu?.findItem(R.id.save_action)?.apply {
            setIcon(if (showBookmark) R.drawable.ic_bookmark else R.drawable.ic_bookmark_border)
            setTitle(if (showBookmark) R.string.remove_bookmark else R.string.bookmark)

            if (isApplyBarStyle)
                barStyleApplier.applyBarStyleToMenuItem(this, fragment)
        }

    }
}
