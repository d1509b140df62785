/*
 * Maps article screen parameters to a view model: a registry of ScreenViewModelEntry objects can
 * match ArticleParams through paramType and call createViewModel, which builds a
 * SimpleScreenViewModel sharing the injected bar style applier.
 */
package com.sylavel.newskit.di.app.viewmodel

import com.news.screens.di.app.viewmodel.ScreenViewModelEntry
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.viewmodel.ScreenViewModel
import com.news.screens.ui.screen.fragment.viewmodel.SimpleScreenViewModel
import com.sylavel.newskit.ui.article.screen.fragment.ArticleParams
import kotlin.reflect.KClass

/** NewsKit implementation */
internal class ArticleScreenViewModelEntry(private val barStyleApplier: BarStyleApplier): ScreenViewModelEntry {
    override val paramType: KClass<out ScreenFragmentParams> = ArticleParams::class

    override val viewModelType: KClass<out ScreenViewModel> = SimpleScreenViewModel::class

    /**
     * The params must be a ScreenFragmentParams.Simple; any other type makes the cast throw
     * ClassCastException before a view model is built.
     */
    override fun createViewModel(params: ScreenFragmentParams): ScreenViewModel = SimpleScreenViewModel(params as ScreenFragmentParams.Simple, barStyleApplier)
}
