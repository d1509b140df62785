/*
 * Supplies GetBranchParamsUseCase from providers of an Android Context, a ConsentInfoProvider and
 * the FeatureConfig. The providers are stored at construction and read only inside get, which
 * fetches one value from each and builds a new use case through newInstance. create is a static
 * wrapper over the constructor.
 */
package com.zensario.tsliveen.ui.utils;

import android.content.Context;

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBranchParamsUseCase_Factory implements Factory<GetBranchParamsUseCase> {
  private final Provider<Context> contextProvider;

  /**
   * Although named consentInfoProvider, this field holds a Provider of the ConsentInfoProvider
   * type, and get unwraps it before construction.
   */
  private final Provider<ConsentInfoProvider> consentInfoProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public GetBranchParamsUseCase_Factory(Provider<Context> contextProvider,
      Provider<ConsentInfoProvider> consentInfoProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.contextProvider = contextProvider;
    this.consentInfoProvider = consentInfoProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public GetBranchParamsUseCase get() {
    // Resolves the context, consent info and feature config on every call, so each call yields a
    // separate use case instance.
    return newInstance(contextProvider.get(), consentInfoProvider.get(), featureConfigProvider.get());
  }

  public static GetBranchParamsUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ConsentInfoProvider> consentInfoProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new GetBranchParamsUseCase_Factory(contextProvider, consentInfoProvider, featureConfigProvider);
  }

  /**
   * Builds directly from already resolved values, in the order context, consent info, feature
   * config.
   */
  public static GetBranchParamsUseCase newInstance(Context context,
      ConsentInfoProvider consentInfoProvider, FeatureConfig featureConfig) {
    return new GetBranchParamsUseCase(context, consentInfoProvider, featureConfig);
  }
}
