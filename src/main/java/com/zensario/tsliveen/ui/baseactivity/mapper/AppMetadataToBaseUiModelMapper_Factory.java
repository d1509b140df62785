/*
 * Builds an AppMetadataToBaseUiModelMapper by constructor injection from an update checker, a
 * feature config and a Context, with no module involved. The binding carries empty scope metadata
 * and newInstance always uses new, so each get call yields a distinct mapper. The three
 * dependencies it receives may still be shared, depending on their own providers.
 */
package com.zensario.tsliveen.ui.baseactivity.mapper;

import android.content.Context;

import com.zensario.tsliveen.utils.AppUpdateChecker;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppMetadataToBaseUiModelMapper_Factory implements Factory<AppMetadataToBaseUiModelMapper> {
  private final Provider<AppUpdateChecker> appUpdateCheckerProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<Context> contextProvider;

  public AppMetadataToBaseUiModelMapper_Factory(
      Provider<AppUpdateChecker> appUpdateCheckerProvider,
      Provider<FeatureConfig> featureConfigProvider, Provider<Context> contextProvider) {
    this.appUpdateCheckerProvider = appUpdateCheckerProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMetadataToBaseUiModelMapper get() {
    // Arguments resolve in constructor order: update checker, then feature config, then context.
    return newInstance(appUpdateCheckerProvider.get(), featureConfigProvider.get(), contextProvider.get());
  }

  public static AppMetadataToBaseUiModelMapper_Factory create(
      Provider<AppUpdateChecker> appUpdateCheckerProvider,
      Provider<FeatureConfig> featureConfigProvider, Provider<Context> contextProvider) {
    return new AppMetadataToBaseUiModelMapper_Factory(appUpdateCheckerProvider, featureConfigProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a mapper directly; unlike the
   * module-backed factories, it applies no null check, since a constructor cannot return null.
   */
  public static AppMetadataToBaseUiModelMapper newInstance(AppUpdateChecker appUpdateChecker,
      FeatureConfig featureConfig, Context context) {
    return new AppMetadataToBaseUiModelMapper(appUpdateChecker, featureConfig, context);
  }
}
