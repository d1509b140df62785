/*
 * Holds the state behind an article screen. It unpacks the Injected dependencies, builds the
 * article menu from them, and keeps the loaded article. When a screen loads, the article is stored
 * and, if the load asks to record views, added to the recently viewed list. Each later resume adds
 * it again. Before any screen has loaded, a resume stores nothing because no article is held yet.
 */
package com.sylavel.newskit.ui.article.screen.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.news.screens.events.EventBus
import com.news.screens.models.base.Screen
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenMenu
import com.news.screens.ui.screen.fragment.viewmodel.SimpleScreenViewModel
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkManager

/**
 * Base class for VM supporting text scaling, the article menu and saving of recently viewed data
 */
open class ArticleScreenViewModel(val injected: Injected, articleParams: ArticleParams) : SimpleScreenViewModel(articleParams, injected.barStyleApplier) {

    val bookmarkManager : BookmarkManager = injected.bookmarkManager
    val eventBus : EventBus = injected.eventBus
    val recentlyViewedManager: RecentlyViewedManager = injected.recentlyViewedManager
    val textScaleCycler: TextScaleCycler = injected.textScaleCycler

    /**
     * Kotlin initialises properties in declaration order, so the cycler, bus and bookmark manager
     * fields must stay above this line or the menu would receive nulls.
     */
    override val screenMenu: ScreenMenu = ArticleMenu(textScaleCycler, eventBus, bookmarkManager, barStyleApplier)

    /**
     * Null until onScreenLoaded runs.
     */
    var articleScreen: ArticleScreen<*>? = null


    @Suppress("unused") // Used by Android framework - Do not remove
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        saveRecentlyViewed()
    }

    override fun onScreenLoaded(screen: Screen<*>, screenView: BaseContainerView<*>, recordView: Boolean) {
        // The cast below throws if a screen that is not an ArticleScreen is passed.
        super.onScreenLoaded(screen, screenView, recordView)

        // Keep a reference to the loaded screen
        articleScreen = screen as ArticleScreen<*>

        // The reference is set first so saveRecentlyViewed records this article rather than
        // nothing or the previous one.
        if (recordView) {
            saveRecentlyViewed()
        }

        updateMenu()
    }

    open fun saveRecentlyViewed() {
        // Does nothing while no article has been loaded.
        articleScreen?.let {
            recentlyViewedManager.add(StoredArticleMetadata(it))
        }
    }

    /**
     * Passed whole to the constructor. The fields above copy its members out, and the bar style
     * applier goes straight to the superclass.
     */
    open class Injected(
            val textScaleCycler: TextScaleCycler,
            val eventBus: EventBus,
            val bookmarkManager: BookmarkManager,
            val recentlyViewedManager: RecentlyViewedManager,
            val barStyleApplier: BarStyleApplier
    )

}
