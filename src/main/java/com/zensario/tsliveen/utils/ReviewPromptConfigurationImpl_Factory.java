/*
 * Builds a ReviewPromptConfigurationImpl through its constructor from a Context, a
 * UserPreferencesRepository and a FeatureConfig. get takes one value from each provider and hands
 * them to newInstance, and the static create and newInstance methods give the same result without
 * an instance.
 */
package com.zensario.tsliveen.utils;

import android.content.Context;

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded as metadata, but this class still constructs a new object on each get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReviewPromptConfigurationImpl_Factory implements Factory<ReviewPromptConfigurationImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public ReviewPromptConfigurationImpl_Factory(Provider<Context> contextProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.contextProvider = contextProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public ReviewPromptConfigurationImpl get() {
    // Providers are asked in Context, UserPreferencesRepository, FeatureConfig order, so an
    // exception in the first leaves the other two unread.
    return newInstance(contextProvider.get(), userPreferencesRepositoryProvider.get(), featureConfigProvider.get());
  }

  public static ReviewPromptConfigurationImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new ReviewPromptConfigurationImpl_Factory(contextProvider, userPreferencesRepositoryProvider, featureConfigProvider);
  }

  public static ReviewPromptConfigurationImpl newInstance(Context context,
      UserPreferencesRepository userPreferencesRepository, FeatureConfig featureConfig) {
    // A direct constructor call; any argument checks are up to ReviewPromptConfigurationImpl
    // itself.
    return new ReviewPromptConfigurationImpl(context, userPreferencesRepository, featureConfig);
  }
}
