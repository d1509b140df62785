/*
 * Creates an AppUpdateChecker by calling its constructor with a Context, a FeatureConfig and a
 * BuildConfigProvider, each taken from its provider on every get.
 */
package com.zensario.tsliveen.utils;

import android.content.Context;

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so every get returns a new AppUpdateChecker.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppUpdateChecker_Factory implements Factory<AppUpdateChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public AppUpdateChecker_Factory(Provider<Context> contextProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.contextProvider = contextProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public AppUpdateChecker get() {
    // Three lookups per call, in Context, FeatureConfig, BuildConfigProvider order.
    return newInstance(contextProvider.get(), featureConfigProvider.get(), buildConfigProvider.get());
  }

  public static AppUpdateChecker_Factory create(Provider<Context> contextProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new AppUpdateChecker_Factory(contextProvider, featureConfigProvider, buildConfigProvider);
  }

  public static AppUpdateChecker newInstance(Context context, FeatureConfig featureConfig,
      BuildConfigProvider buildConfigProvider) {
    // Calls the constructor directly, with no null check like the one used in the module-backed
    // factories.
    return new AppUpdateChecker(context, featureConfig, buildConfigProvider);
  }
}
