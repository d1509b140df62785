/*
 * Builds a TheaterMetadataRemoteDataSource for Dagger by calling the module's provider method with
 * a TheaterRepository and an AppConfig taken from their providers. The factory only stores the
 * module and both providers. Each get call resolves fresh values from the providers and passes
 * them to the static helper. The helper rejects a null result from the module.
 */
package com.wd.mobile.core.data.di;

import com.news.screens.AppConfig;
import com.news.screens.repository.repositories.TheaterRepository;
import com.wd.mobile.core.data.theatermetadata.TheaterMetadataRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WirelessDigitalDataModule_ProvideTheaterMetadataRemoteDataSourceFactory implements Factory<TheaterMetadataRemoteDataSource> {
  private final WirelessDigitalDataModule module;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  public WirelessDigitalDataModule_ProvideTheaterMetadataRemoteDataSourceFactory(
      WirelessDigitalDataModule module, Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static WirelessDigitalDataModule_ProvideTheaterMetadataRemoteDataSourceFactory create(
      WirelessDigitalDataModule module, Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<AppConfig> appConfigProvider) {
    return new WirelessDigitalDataModule_ProvideTheaterMetadataRemoteDataSourceFactory(module, theaterRepositoryProvider, appConfigProvider);
  }

  public static TheaterMetadataRemoteDataSource provideTheaterMetadataRemoteDataSource(
      WirelessDigitalDataModule module, TheaterRepository theaterRepository, AppConfig appConfig) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so a missing data source fails here rather than later where it is used.
    return Preconditions.checkNotNull(module.provideTheaterMetadataRemoteDataSource(theaterRepository, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TheaterMetadataRemoteDataSource get() {
    return provideTheaterMetadataRemoteDataSource(module, theaterRepositoryProvider.get(), appConfigProvider.get());
  }
}
