/*
 * Creates PromptConfiguration objects from an Android Context and a UserPreferencesRepository,
 * each taken from its provider when get is called. No scope is recorded, so each get returns a new
 * configuration. create builds the factory from the two providers, and newInstance builds a
 * configuration directly from values already in hand.
 */
package com.wd.mobile.core.model;

import android.content.Context;

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata mean the factory is unscoped and both dependencies are
 * matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromptConfiguration_Factory implements Factory<PromptConfiguration> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public PromptConfiguration_Factory(Provider<Context> contextProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public PromptConfiguration get() {
    // Both providers are queried on every call, so each configuration gets whatever context and
    // repository they return at that moment.
    return newInstance(contextProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static PromptConfiguration_Factory create(Provider<Context> contextProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new PromptConfiguration_Factory(contextProvider, userPreferencesRepositoryProvider);
  }

  public static PromptConfiguration newInstance(Context context,
      UserPreferencesRepository userPreferencesRepository) {
    return new PromptConfiguration(context, userPreferencesRepository);
  }
}
