/*
 * Builds the article screen's viewmodel from screen params. It passes in the text scale cycler,
 * event bus, bookmark manager and recently viewed manager given to this entry, plus the bar style
 * applier handed to the parent. paramType and viewModelType name the params and viewmodel classes
 * this entry handles. createViewModel bundles the dependencies into an Injected holder and casts
 * the params.
 */
package com.sylavel.newskit.di.app.fragment.viewmodel

import com.news.screens.di.app.fragment.viewmodel.SimpleScreenViewModelEntry
import com.news.screens.events.EventBus
import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.ui.article.screen.fragment.ArticleParams
import com.sylavel.newskit.ui.article.screen.fragment.ArticleScreenViewModel
import com.sylavel.newskit.ui.collection.BookmarkManager

/**
 * Article screen viewmodel factory
 *
 * Responsible for defining viewmodel type and creating viewmodels for given params
 *
 * CREATED VIEWMODEL TYPE: [ArticleScreenViewModel]
 */
class ArticleScreenViewModelEntry(
    val textScaleCycler: TextScaleCycler,
    val eventBus: EventBus,
    val bookmarkManager: BookmarkManager,
    val recentlyViewedManager: RecentlyViewedManager,
    barStyleApplier: BarStyleApplier
) : SimpleScreenViewModelEntry(barStyleApplier) {

    /**
     * createViewModel casts its params to this type, so params of any other class throw
     * ClassCastException there.
     */
    override val paramType = ArticleParams::class
    override val viewModelType = ArticleScreenViewModel::class

    /**
     * Returns a new viewmodel on each call; barStyleApplier here is the property kept by
     * SimpleScreenViewModelEntry.
     */
    override fun createViewModel(params: ScreenFragmentParams) =
        ArticleScreenViewModel(
            injected = ArticleScreenViewModel.Injected(
                textScaleCycler,
                eventBus,
                bookmarkManager,
                recentlyViewedManager,
                barStyleApplier
            ),
            articleParams = params as ArticleParams
        )
}
