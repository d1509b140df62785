/*
 * Creates VersionItemViewModel instances for Dagger from two use cases, one for the app version
 * and one for the installation ID. get resolves both providers and passes them to newInstance,
 * which calls the constructor with them in the same order.
 */
package com.wd.mobile.frames.frames.versionitem;

import com.wd.mobile.core.domain.deviceInfo.usecase.GetAppVersionUseCase;
import com.wd.mobile.core.domain.deviceInfo.usecase.GetInstallationIdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VersionItemViewModel_Factory implements Factory<VersionItemViewModel> {
  private final Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider;

  private final Provider<GetInstallationIdUseCase> getInstallationIdUseCaseProvider;

  public VersionItemViewModel_Factory(
      Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<GetInstallationIdUseCase> getInstallationIdUseCaseProvider) {
    this.getAppVersionUseCaseProvider = getAppVersionUseCaseProvider;
    this.getInstallationIdUseCaseProvider = getInstallationIdUseCaseProvider;
  }

  @Override
  public VersionItemViewModel get() {
    // Nothing is cached, so every get call builds a new view model; whether the use cases are
    // shared depends on how their providers are bound.
    return newInstance(getAppVersionUseCaseProvider.get(), getInstallationIdUseCaseProvider.get());
  }

  public static VersionItemViewModel_Factory create(
      Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<GetInstallationIdUseCase> getInstallationIdUseCaseProvider) {
    return new VersionItemViewModel_Factory(getAppVersionUseCaseProvider, getInstallationIdUseCaseProvider);
  }

  /**
   * Bypasses the providers so a caller holding both use cases can construct the view model
   * directly; the argument order must match the constructor.
   */
  public static VersionItemViewModel newInstance(GetAppVersionUseCase getAppVersionUseCase,
      GetInstallationIdUseCase getInstallationIdUseCase) {
    return new VersionItemViewModel(getAppVersionUseCase, getInstallationIdUseCase);
  }
}
