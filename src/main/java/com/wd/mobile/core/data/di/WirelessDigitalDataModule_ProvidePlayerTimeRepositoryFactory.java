/*
 * Provides PlayerTimeRepository by combining a TimeStorageDao with the mappers for both
 * directions, PlayerTimeToDataMapper and PlayerTimeToDomainMapper. These types match what
 * DatabaseModule_ProvideTimeStorageDaoFactory and the two mapper factories supply, so their
 * providers can feed this one. On each get, the three providers are resolved in order, DAO first,
 * and the results are passed with the module to the static providePlayerTimeRepository, which
 * rejects a null repository.
 */
package com.wd.mobile.core.data.di;

import com.wd.mobile.core.data.bookmarks.dao.TimeStorageDao;
import com.wd.mobile.core.data.bookmarks.mappers.PlayerTimeToDataMapper;
import com.wd.mobile.core.data.bookmarks.mappers.PlayerTimeToDomainMapper;
import com.wd.mobile.core.domain.bookmark.repository.PlayerTimeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WirelessDigitalDataModule_ProvidePlayerTimeRepositoryFactory implements Factory<PlayerTimeRepository> {
  private final WirelessDigitalDataModule module;

  private final Provider<TimeStorageDao> timeStorageDaoProvider;

  private final Provider<PlayerTimeToDataMapper> playerTimeToDataMapperProvider;

  /**
   * Because the mapper factories build a new mapper on each get, every repository built here may
   * receive its own mapper instances.
   */
  private final Provider<PlayerTimeToDomainMapper> playerTimeToDomainMapperProvider;

  public WirelessDigitalDataModule_ProvidePlayerTimeRepositoryFactory(
      WirelessDigitalDataModule module, Provider<TimeStorageDao> timeStorageDaoProvider,
      Provider<PlayerTimeToDataMapper> playerTimeToDataMapperProvider,
      Provider<PlayerTimeToDomainMapper> playerTimeToDomainMapperProvider) {
    this.module = module;
    this.timeStorageDaoProvider = timeStorageDaoProvider;
    this.playerTimeToDataMapperProvider = playerTimeToDataMapperProvider;
    this.playerTimeToDomainMapperProvider = playerTimeToDomainMapperProvider;
  }

  @Override
  public PlayerTimeRepository get() {
    // The DAO provider is resolved first. If it comes from the database chain, opening or building
    // WDDataBase happens here, before either mapper is created.
    return providePlayerTimeRepository(module, timeStorageDaoProvider.get(), playerTimeToDataMapperProvider.get(), playerTimeToDomainMapperProvider.get());
  }

  public static WirelessDigitalDataModule_ProvidePlayerTimeRepositoryFactory create(
      WirelessDigitalDataModule module, Provider<TimeStorageDao> timeStorageDaoProvider,
      Provider<PlayerTimeToDataMapper> playerTimeToDataMapperProvider,
      Provider<PlayerTimeToDomainMapper> playerTimeToDomainMapperProvider) {
    // Only stores the module and providers, so creating this factory touches neither the database
    // nor the mappers.
    return new WirelessDigitalDataModule_ProvidePlayerTimeRepositoryFactory(module, timeStorageDaoProvider, playerTimeToDataMapperProvider, playerTimeToDomainMapperProvider);
  }

  public static PlayerTimeRepository providePlayerTimeRepository(WirelessDigitalDataModule instance,
      TimeStorageDao timeStorage, PlayerTimeToDataMapper playerTimeToDataMapper,
      PlayerTimeToDomainMapper playerTimeToDomainMapper) {
    // The repository comes from the module's provides method. A null return triggers
    // checkNotNull's exception with this message, and a non-null one is returned as is.
    return Preconditions.checkNotNull(instance.providePlayerTimeRepository(timeStorage, playerTimeToDataMapper, playerTimeToDomainMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
