/*
 * Supplies SetAudioServiceRunningUseCase instances wrapping a UserPreferencesRepository that is
 * resolved from the provider on each get() call. create is a static equivalent of the constructor,
 * and newInstance builds the use case directly, so both paths end in the same constructor call.
 */
package com.wd.mobile.core.domain.sharepreference.usecase;

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAudioServiceRunningUseCase_Factory implements Factory<SetAudioServiceRunningUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public SetAudioServiceRunningUseCase_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public SetAudioServiceRunningUseCase get() {
    // If the provider fails, the failure propagates from here and no use case is built.
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static SetAudioServiceRunningUseCase_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new SetAudioServiceRunningUseCase_Factory(userPreferencesRepositoryProvider);
  }

  public static SetAudioServiceRunningUseCase newInstance(
      UserPreferencesRepository userPreferencesRepository) {
    return new SetAudioServiceRunningUseCase(userPreferencesRepository);
  }
}
