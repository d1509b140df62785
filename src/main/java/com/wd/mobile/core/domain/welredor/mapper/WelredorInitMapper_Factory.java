/*
 * Builds WelredorInitMapper from a ConsentInfoProvider and a FeatureConfig. Both are held as
 * javax.inject providers and resolved only when get() runs; newInstance then passes them, consent
 * first, to the mapper constructor. create() and the public constructor are two equal ways to put
 * the factory together from the two providers.
 */
package com.wd.mobile.core.domain.welredor.mapper;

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
public final class WelredorInitMapper_Factory implements Factory<WelredorInitMapper> {
  /**
   * Despite its name this field is a Provider wrapping ConsentInfoProvider, so get() must be
   * called on it to reach the actual consent source.
   */
  private final Provider<ConsentInfoProvider> consentInfoProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public WelredorInitMapper_Factory(Provider<ConsentInfoProvider> consentInfoProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.consentInfoProvider = consentInfoProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public WelredorInitMapper get() {
    // Each call resolves both dependencies again and returns a fresh mapper.
    return newInstance(consentInfoProvider.get(), featureConfigProvider.get());
  }

  public static WelredorInitMapper_Factory create(
      Provider<ConsentInfoProvider> consentInfoProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new WelredorInitMapper_Factory(consentInfoProvider, featureConfigProvider);
  }

  public static WelredorInitMapper newInstance(ConsentInfoProvider consentInfoProvider,
      FeatureConfig featureConfig) {
    return new WelredorInitMapper(consentInfoProvider, featureConfig);
  }
}
