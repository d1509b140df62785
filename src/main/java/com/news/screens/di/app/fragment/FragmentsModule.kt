/*
 * Builds the view-model factory providers for screens and theaters from Dagger set multibindings.
 * Each @IntoSet method adds one entry, and each factory provider receives every entry added to its
 * set, whether from this module or any other in the same component. The two screen entries share
 * the BarStyleApplier binding, while the single theater entry takes the app config, both
 * repositories and the request parameter builder. Nothing here is scoped, so each request builds
 * new entry and provider objects.
 */
package com.news.screens.di.app.fragment

import com.news.screens.SKAppConfig
import com.news.screens.di.app.fragment.viewmodel.EmptyScreenViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelFactoryProvider
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelFactoryProviderImpl
import com.news.screens.di.app.fragment.viewmodel.SimpleScreenViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.SimpleTheaterViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelFactoryProvider
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelFactoryProviderImpl
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.screen.fragment.BarStyleApplier

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class FragmentsModule {

    @Provides
    fun providesScreenViewModelFactoryProvider(entries: Set<@JvmSuppressWildcards ScreenViewModelEntry>): ScreenViewModelFactoryProvider {
        return ScreenViewModelFactoryProviderImpl(entries)
    }

    @Provides
    fun providesTheaterViewModelFactoryProvider(entries: Set<@JvmSuppressWildcards TheaterViewModelEntry>): TheaterViewModelFactoryProvider {
        return TheaterViewModelFactoryProviderImpl(entries)
    }

    @Provides
    @IntoSet
    fun providesSimpleScreenViewModelEntry(barStyleApplier: BarStyleApplier): ScreenViewModelEntry {
        return SimpleScreenViewModelEntry(barStyleApplier)
    }

    @Provides
    @IntoSet
    fun providesEmptyScreenViewModelEntry(barStyleApplier: BarStyleApplier): ScreenViewModelEntry {
        return EmptyScreenViewModelEntry(barStyleApplier)
    }

    @Provides
    @IntoSet
    fun providesSimpleTheaterViewModelEntry(
        appConfig: SKAppConfig,
        appRepository: AppRepository,
        theaterRepository: TheaterRepository,
        requestParamsBuilder: RequestParamsBuilder
    ): TheaterViewModelEntry {
        return SimpleTheaterViewModelEntry(appConfig, appRepository, theaterRepository, requestParamsBuilder)
    }
}
