package com.wd.mobile.core.domain.appmetadata.usecase;

import com.wd.mobile.core.domain.appmetadata.repository.AppMetaDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAppMetaDataUseCase_Factory implements Factory<GetAppMetaDataUseCase> {
  private final Provider<AppMetaDataRepository> metaDataRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAppMetaDataUseCase_Factory(Provider<AppMetaDataRepository> metaDataRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.metaDataRepositoryProvider = metaDataRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAppMetaDataUseCase get() {
    return newInstance(metaDataRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetAppMetaDataUseCase_Factory create(
      Provider<AppMetaDataRepository> metaDataRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAppMetaDataUseCase_Factory(metaDataRepositoryProvider, dispatcherProvider);
  }

  public static GetAppMetaDataUseCase newInstance(AppMetaDataRepository metaDataRepository,
      CoroutineDispatcher dispatcher) {
    return new GetAppMetaDataUseCase(metaDataRepository, dispatcher);
  }
}
