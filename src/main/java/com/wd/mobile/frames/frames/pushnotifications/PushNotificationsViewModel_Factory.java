/*
 * Creates PushNotificationsViewModel instances for dependency injection, resolving the user
 * preferences repository and the Application from their providers only when get() is called.
 */
package com.wd.mobile.frames.frames.pushnotifications;

import android.app.Application;

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds PushNotificationsViewModel from UserPreferencesRepository and Application providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationsViewModel_Factory implements Factory<PushNotificationsViewModel> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public PushNotificationsViewModel_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call asks both providers again and builds a new view model, so nothing is cached here;
   * whether the repository or Application is shared depends on how those providers are bound.
   */
  @Override
  public PushNotificationsViewModel get() {
    return newInstance(userPreferencesRepositoryProvider.get(), applicationProvider.get());
  }

  public static PushNotificationsViewModel_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new PushNotificationsViewModel_Factory(userPreferencesRepositoryProvider, applicationProvider);
  }

  /**
   * Builds directly from ready values, skipping the providers, so a caller holding its own
   * repository and Application needs no factory instance.
   */
  public static PushNotificationsViewModel newInstance(
      UserPreferencesRepository userPreferencesRepository, Application application) {
    return new PushNotificationsViewModel(userPreferencesRepository, application);
  }
}
