/*
 * Dagger module that contributes the article and collection view model entries to a multibound set
 * of ScreenViewModelEntry, each built with the BarStyleApplier the graph supplies.
 */
package com.sylavel.newskit.di.app.viewmodel

import com.news.screens.di.app.viewmodel.ScreenViewModelEntry
import com.news.screens.ui.screen.fragment.BarStyleApplier
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class NewsKitViewModelModule {

    @Provides
    @IntoSet
    fun providesArticleScreenViewModelEntry(barStyleApplier: BarStyleApplier): ScreenViewModelEntry =
        ArticleScreenViewModelEntry(barStyleApplier)

    @Provides
    @IntoSet
    fun providesCollectionScreenViewModelEntry(barStyleApplier: BarStyleApplier): ScreenViewModelEntry =
        CollectionScreenViewModelEntry(barStyleApplier)
}
