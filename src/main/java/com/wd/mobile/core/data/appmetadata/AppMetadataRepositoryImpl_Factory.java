/*
 * Builds AppMetadataRepositoryImpl for Dagger from four providers: app config, remote data source,
 * domain mapper and a coroutine dispatcher. create wraps the providers in a factory. get pulls one
 * value from each provider and hands them to newInstance, which calls the constructor. The scope
 * metadata is empty, so each get() yields a new repository.
 */
package com.wd.mobile.core.data.appmetadata;

import com.sylavel.newskit.NKAppConfig;
import com.wd.mobile.core.data.appmetadata.mappers.AppMetaDataToDomainMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that the dispatcher dependency is the one marked IoDispatcher.
 * The binding graph must therefore supply a CoroutineDispatcher under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppMetadataRepositoryImpl_Factory implements Factory<AppMetadataRepositoryImpl> {
  private final Provider<NKAppConfig> appConfigProvider;

  private final Provider<AppMetadataRemoteDataSource> appMetadataRemoteDataSourceProvider;

  private final Provider<AppMetaDataToDomainMapper> metaDataToDomainMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AppMetadataRepositoryImpl_Factory(Provider<NKAppConfig> appConfigProvider,
      Provider<AppMetadataRemoteDataSource> appMetadataRemoteDataSourceProvider,
      Provider<AppMetaDataToDomainMapper> metaDataToDomainMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appMetadataRemoteDataSourceProvider = appMetadataRemoteDataSourceProvider;
    this.metaDataToDomainMapperProvider = metaDataToDomainMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AppMetadataRepositoryImpl get() {
    // Values are read in the constructor's parameter order, and newInstance matches them by
    // position. If the constructor parameters are reordered, these get() calls must be reordered
    // to match.
    return newInstance(appConfigProvider.get(), appMetadataRemoteDataSourceProvider.get(), metaDataToDomainMapperProvider.get(), dispatcherProvider.get());
  }

  public static AppMetadataRepositoryImpl_Factory create(Provider<NKAppConfig> appConfigProvider,
      Provider<AppMetadataRemoteDataSource> appMetadataRemoteDataSourceProvider,
      Provider<AppMetaDataToDomainMapper> metaDataToDomainMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AppMetadataRepositoryImpl_Factory(appConfigProvider, appMetadataRemoteDataSourceProvider, metaDataToDomainMapperProvider, dispatcherProvider);
  }

  // Static so that callers already holding resolved values, rather than providers, can build the
  // repository without creating a factory.
  public static AppMetadataRepositoryImpl newInstance(NKAppConfig appConfig,
      AppMetadataRemoteDataSource appMetadataRemoteDataSource,
      AppMetaDataToDomainMapper metaDataToDomainMapper, CoroutineDispatcher dispatcher) {
    return new AppMetadataRepositoryImpl(appConfig, appMetadataRemoteDataSource, metaDataToDomainMapper, dispatcher);
  }
}
