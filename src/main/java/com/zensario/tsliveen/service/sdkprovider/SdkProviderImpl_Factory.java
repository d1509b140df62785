package com.zensario.tsliveen.service.sdkprovider;

import com.zensario.tsliveen.ui.utils.GetBranchParamsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so each get() wraps whatever GetBranchParamsUseCase the provider returns at that
 * moment in a new SdkProviderImpl.
 */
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

  public SdkProviderImpl_Factory(Provider<GetBranchParamsUseCase> getBranchParamsUseCaseProvider) {
    this.getBranchParamsUseCaseProvider = getBranchParamsUseCaseProvider;
  }

  @Override
  public SdkProviderImpl get() {
    return newInstance(getBranchParamsUseCaseProvider.get());
  }

  // Only stores the provider. Nothing is resolved until get() is called.
  public static SdkProviderImpl_Factory create(
      Provider<GetBranchParamsUseCase> getBranchParamsUseCaseProvider) {
    return new SdkProviderImpl_Factory(getBranchParamsUseCaseProvider);
  }

  public static SdkProviderImpl newInstance(GetBranchParamsUseCase getBranchParamsUseCase) {
    return new SdkProviderImpl(getBranchParamsUseCase);
  }
}
