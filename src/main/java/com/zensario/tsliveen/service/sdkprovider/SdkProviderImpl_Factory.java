/*
 * Creates SdkProviderImpl objects for Dagger from a GetBranchParamsUseCase provider and an
 * Application provider. The public constructor and create() only store the providers. Each get()
 * resolves both providers, use case first, and builds a new SdkProviderImpl through newInstance.
 * Nothing is cached here, so this factory alone never hands out the same instance twice.
 */
package com.zensario.tsliveen.service.sdkprovider;

import android.app.Application;

import com.zensario.tsliveen.ui.utils.GetBranchParamsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SdkProviderImpl_Factory implements Factory<SdkProviderImpl> {
  private final Provider<GetBranchParamsUseCase> getBranchParamsUseCaseProvider;

  private final Provider<Application> applicationProvider;

  public SdkProviderImpl_Factory(Provider<GetBranchParamsUseCase> getBranchParamsUseCaseProvider,
      Provider<Application> applicationProvider) {
    this.getBranchParamsUseCaseProvider = getBranchParamsUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SdkProviderImpl get() {
    // Both providers are asked again on every call. A failure in either one means no
    // SdkProviderImpl is built.
    return newInstance(getBranchParamsUseCaseProvider.get(), applicationProvider.get());
  }

  public static SdkProviderImpl_Factory create(
      Provider<GetBranchParamsUseCase> getBranchParamsUseCaseProvider,
      Provider<Application> applicationProvider) {
    return new SdkProviderImpl_Factory(getBranchParamsUseCaseProvider, applicationProvider);
  }

  // This is static, so callers holding resolved values can construct the object without going
  // through providers.
  public static SdkProviderImpl newInstance(GetBranchParamsUseCase getBranchParamsUseCase,
      Application application) {
    return new SdkProviderImpl(getBranchParamsUseCase, application);
  }
}
