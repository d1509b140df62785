/*
 * Maps each core domain repository interface to its app implementation with @Binds, so injecting
 * an interface hands out the Impl without a factory method body. Dagger must be able to build
 * every Impl itself, typically through an @Inject constructor. Any scoping comes from those
 * classes, since these bindings carry none.
 */
package com.zensario.tsliveen.di.modules

import com.zensario.tsliveen.common.AppMetaDataRepositoryImpl
import com.zensario.tsliveen.common.ConfigRepositoryImpl
import com.zensario.tsliveen.ui.norrilor.NorrilorRepositoryImpl
import com.zensario.tsliveen.ui.listenlive.repository.LiveStationsRepositoryImpl
import com.zensario.tsliveen.ui.schedule.SchedulesRepositoryImpl
import com.wd.mobile.core.domain.appmetadata.repository.AppMetaDataRepository
import com.wd.mobile.core.domain.common.ConfigRepository
import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository
import com.wd.mobile.core.domain.live.LiveStationRepository
import com.wd.mobile.core.domain.schedules.SchedulesRepository
import dagger.Binds
import dagger.Module

@Module
interface RepositoryModule {

    @Binds
    fun provideSchedulesRepository(repositoryImpl: SchedulesRepositoryImpl): SchedulesRepository

    @Binds
    fun provideConfigRepositoryImpl(repositoryImpl: ConfigRepositoryImpl): ConfigRepository

    @Binds
    fun provideNorrilorRepository(repositoryImpl: NorrilorRepositoryImpl): NorrilorRepository

    @Binds
    fun provideLiveStationsRepository(repositoryImpl: LiveStationsRepositoryImpl): LiveStationRepository

    @Binds
    fun provideAppMetaDataRepository(repositoryImpl: AppMetaDataRepositoryImpl): AppMetaDataRepository
}
