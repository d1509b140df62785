/*
 * Dagger module for the screen and theater view model lookups. Each @IntoSet method adds one entry
 * to a multibound set, and each provider method receives the whole set to build its factory
 * provider. A params type with no entry in the set makes the provider throw when it is looked up.
 */
package com.news.screens.di.app.viewmodel

import com.news.screens.SKAppConfig
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.screen.fragment.BarStyleApplier
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class ViewModelModule {

    // Screen

    @Provides
    fun providesScreenViewModelFactoryProvider(
            entries: Set<@JvmSuppressWildcards ScreenViewModelEntry>
    ): ScreenViewModelFactoryProvider {
        return ScreenViewModelFactoryProviderIml(entries)
    }

    /**
     * This entry goes into the set that providesScreenViewModelFactoryProvider receives.
     */
    @Provides @IntoSet
    fun providesSimpleScreenViewModelEntry(barStyleApplier: BarStyleApplier): ScreenViewModelEntry {
        return SimpleScreenViewModelEntry(barStyleApplier)
    }


    // Theater

    @Provides
    fun providesTheaterViewModelFactoryProvider(
            entries: Set<@JvmSuppressWildcards TheaterViewModelEntry>
    ): TheaterViewModelFactoryProvider {
        return TheaterViewModelFactoryProviderImpl(entries)
    }

    /**
     * Dagger supplies these four dependencies from other bindings, and the entry reuses them for
     * every theater view model it builds.
     */
    @Provides @IntoSet
    fun providesSimpleTheaterViewModelEntry(
            appConfig: SKAppConfig,
            appRepository: AppRepository,
            theaterRepository: TheaterRepository,
            requestParamsBuilder: RequestParamsBuilder
    ): TheaterViewModelEntry {
        return SimpleTheaterViewModelEntry(
                appConfig,
                appRepository,
                theaterRepository,
                requestParamsBuilder
        )
    }
}
