package com.sylavel.newskit.di.app.viewmodel

import com.news.screens.di.app.viewmodel.ScreenViewModelEntry
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class NewsKitViewModelModule {

    @Provides
    @IntoSet
    fun providesArticleScreenViewModelEntry(): ScreenViewModelEntry = ArticleScreenViewModelEntry()

    @Provides
    @IntoSet
    fun providesCollectionScreenViewModelEntry(): ScreenViewModelEntry = CollectionScreenViewModelEntry()
}
