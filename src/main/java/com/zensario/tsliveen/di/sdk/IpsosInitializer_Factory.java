/*
 * Builds IpsosInitializer objects for Dagger from a FeatureConfig provider and a Context provider.
 * The constructor and create() only store the providers. Each get() call asks both providers for a
 * value, feature config first, and passes them to newInstance, which calls the IpsosInitializer
 * constructor.
 */
package com.zensario.tsliveen.di.sdk;

import android.content.Context;

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;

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
    "cast"
})
public final class IpsosInitializer_Factory implements Factory<IpsosInitializer> {
  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<Context> contextProvider;

  public IpsosInitializer_Factory(Provider<FeatureConfig> featureConfigProvider,
      Provider<Context> contextProvider) {
    this.featureConfigProvider = featureConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IpsosInitializer get() {
    // The factory keeps no instance of its own. Every call therefore builds a new
    // IpsosInitializer, and any sharing of values comes from what the providers return.
    return newInstance(featureConfigProvider.get(), contextProvider.get());
  }

  public static IpsosInitializer_Factory create(
      Provider<FeatureConfig> featureConfigProvider, Provider<Context> contextProvider) {
    return new IpsosInitializer_Factory(featureConfigProvider, contextProvider);
  }

  // This is static, so code that already holds resolved values can build the initializer without
  // providers.
  public static IpsosInitializer newInstance(FeatureConfig featureConfig, Context context) {
    return new IpsosInitializer(featureConfig, context);
  }
}
