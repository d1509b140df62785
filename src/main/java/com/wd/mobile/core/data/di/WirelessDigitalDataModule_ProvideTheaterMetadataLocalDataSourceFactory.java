/*
 * Provides the metadata data source typed to TheaterMetaDataEntity. It follows the same path as
 * the AppMetaDataEntity factory: SharedPreferences and Gson are resolved from providers on each
 * get and handed to WirelessDigitalDataModule. Only the entity type and the module method called
 * differ.
 */
package com.wd.mobile.core.data.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wd.mobile.core.data.metadata.MetadataDataSource;
import com.wd.mobile.core.domain.theatermetadata.entity.TheaterMetaDataEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WirelessDigitalDataModule_ProvideTheaterMetadataLocalDataSourceFactory implements Factory<MetadataDataSource<TheaterMetaDataEntity>> {
  private final WirelessDigitalDataModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The Gson provider is the same dependency type the app metadata factory uses, so both sources
   * can share one serializer if the graph scopes it that way.
   */
  private final Provider<Gson> gsonProvider;

  public WirelessDigitalDataModule_ProvideTheaterMetadataLocalDataSourceFactory(
      WirelessDigitalDataModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MetadataDataSource<TheaterMetaDataEntity> get() {
    // SharedPreferences is resolved before Gson. Both are fetched again on every call, so this
    // factory keeps no state beyond its providers.
    return provideTheaterMetadataLocalDataSource(module, sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideTheaterMetadataLocalDataSourceFactory create(
      WirelessDigitalDataModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    // Static alternative to the constructor. It stores the three arguments without calling any
    // provider.
    return new WirelessDigitalDataModule_ProvideTheaterMetadataLocalDataSourceFactory(module, sharedPreferencesProvider, gsonProvider);
  }

  public static MetadataDataSource<TheaterMetaDataEntity> provideTheaterMetadataLocalDataSource(
      WirelessDigitalDataModule instance, SharedPreferences sharedPreferences, Gson gson) {
    // A null data source from the module fails here with this message, rather than failing later
    // in code that injects it.
    return Preconditions.checkNotNull(instance.provideTheaterMetadataLocalDataSource(sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
