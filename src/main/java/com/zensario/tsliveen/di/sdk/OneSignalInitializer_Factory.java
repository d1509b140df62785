/*
 * Supplies OneSignalInitializer objects to the Dagger graph from three stored providers: a
 * context, a user preferences repository and a feature config. get() resolves all three in the
 * order of the constructor's parameters and hands them to newInstance, which calls the constructor
 * directly. create() is the static entry point that wraps the providers in a new factory. No
 * result is cached, so each get() yields a new initializer.
 */
package com.zensario.tsliveen.di.sdk;

import android.content.Context;

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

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
public final class OneSignalInitializer_Factory implements Factory<OneSignalInitializer> {
  // None of the three providers is called when the factory is built. They are only called inside
  // get().
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public OneSignalInitializer_Factory(Provider<Context> contextProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.contextProvider = contextProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public OneSignalInitializer get() {
    // Java evaluates these arguments left to right, so the context provider is called first and
    // the feature config provider last. If any provider throws, no initializer is created.
    return newInstance(contextProvider.get(), userPreferencesRepositoryProvider.get(), featureConfigProvider.get());
  }

  public static OneSignalInitializer_Factory create(Provider<Context> contextProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new OneSignalInitializer_Factory(contextProvider, userPreferencesRepositoryProvider, featureConfigProvider);
  }

  // This is a plain constructor call. The parameter order must stay in step with the
  // OneSignalInitializer constructor.
  public static OneSignalInitializer newInstance(Context context,
      UserPreferencesRepository userPreferencesRepository, FeatureConfig featureConfig) {
    return new OneSignalInitializer(context, userPreferencesRepository, featureConfig);
  }
}
