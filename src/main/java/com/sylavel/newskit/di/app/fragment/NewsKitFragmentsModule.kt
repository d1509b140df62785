/*
 * Contributes NewsKit view model entries to Dagger set multibindings: article and collection
 * entries join the set of ScreenViewModelEntry, and a theater entry joins the set of
 * TheaterViewModelEntry. Code that injects either set receives these alongside any other
 * contributions. Each method only collects its dependencies from the graph and hands them to the
 * entry's constructor.
 */
package com.sylavel.newskit.di.app.fragment

import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelEntry
import com.news.screens.events.EventBus
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.di.app.fragment.viewmodel.ArticleScreenViewModelEntry
import com.sylavel.newskit.di.app.fragment.viewmodel.CollectionScreenViewModelEntry
import com.sylavel.newskit.di.app.fragment.viewmodel.NewskitSimpleTheaterViewModelEntry
import com.sylavel.newskit.ui.collection.BookmarkManager
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class NewsKitFragmentsModule {

    /**
     * The constructor is called with eventBus before bookmarkManager, which differs from the
     * parameter order here, so keep the arguments in this order if either signature changes.
     */
    @Provides
    @IntoSet
    fun providesArticleScreenViewModelEntry(
        textScaleCycler: TextScaleCycler,
        bookmarkManager: BookmarkManager,
        eventBus: EventBus,
        recentlyViewedManager: RecentlyViewedManager,
        barStyleApplier: BarStyleApplier
    ): ScreenViewModelEntry = ArticleScreenViewModelEntry(
        textScaleCycler, eventBus, bookmarkManager, recentlyViewedManager, barStyleApplier
    )

    /**
     * The collection entry needs only text scaling and bar styling, so it takes far fewer
     * dependencies than the article entry.
     */
    @Provides
    @IntoSet
    fun providesCollectionScreenViewModelEntry(
        textScaleCycler: TextScaleCycler,
        barStyleApplier: BarStyleApplier
    ): ScreenViewModelEntry = CollectionScreenViewModelEntry(textScaleCycler, barStyleApplier)

    /**
     * This contribution goes to the TheaterViewModelEntry set, a separate multibinding from the
     * screen entries above, built from the config, app and theater repositories and the request
     * parameter builder.
     */
    @Provides
    @IntoSet
    fun providesSimpleTheaterViewModelEntry(
        appConfig: NKAppConfig,
        appRepository: AppRepository,
        theaterRepository: TheaterRepository,
        requestParamsBuilder: RequestParamsBuilder
    ): TheaterViewModelEntry = NewskitSimpleTheaterViewModelEntry(
        appConfig, appRepository, theaterRepository, requestParamsBuilder
    )
}
