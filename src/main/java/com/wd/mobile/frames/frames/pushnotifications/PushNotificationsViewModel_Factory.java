package com.wd.mobile.frames.frames.pushnotifications;

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds PushNotificationsViewModel from a UserPreferencesRepository provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationsViewModel_Factory implements Factory<PushNotificationsViewModel> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public PushNotificationsViewModel_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  /**
   * Every call constructs a new view model and asks the provider again. Nothing is cached here.
   */
  @Override
  public PushNotificationsViewModel get() {
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static PushNotificationsViewModel_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new PushNotificationsViewModel_Factory(userPreferencesRepositoryProvider);
  }

  /**
   * Lets a caller pass an already resolved repository without going through a provider.
   */
  public static PushNotificationsViewModel newInstance(
      UserPreferencesRepository userPreferencesRepository) {
    return new PushNotificationsViewModel(userPreferencesRepository);
  }
}
