package com.wd.mobile.core.domain.sharepreference.usecase;

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetEmailVerificationStatusUseCase_Factory implements Factory<SetEmailVerificationStatusUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public SetEmailVerificationStatusUseCase_Factory(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public SetEmailVerificationStatusUseCase get() {
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static SetEmailVerificationStatusUseCase_Factory create(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new SetEmailVerificationStatusUseCase_Factory(userPreferencesRepositoryProvider);
  }

  public static SetEmailVerificationStatusUseCase newInstance(UserPreferencesRepository userPreferencesRepository) {
    return new SetEmailVerificationStatusUseCase(userPreferencesRepository);
  }
}
