package com.wd.mobile.core.domain.sharepreference.usecase;

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class RemoveEmailVerificationStatusUseCase_Factory implements Factory<RemoveEmailVerificationStatusUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public RemoveEmailVerificationStatusUseCase_Factory(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public RemoveEmailVerificationStatusUseCase get() {
    return newInstance(userPreferencesRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static RemoveEmailVerificationStatusUseCase_Factory create(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new RemoveEmailVerificationStatusUseCase_Factory(userPreferencesRepositoryProvider, coroutineDispatcherProvider);
  }

  public static RemoveEmailVerificationStatusUseCase newInstance(UserPreferencesRepository userPreferencesRepository, CoroutineDispatcher coroutineDispatcher) {
    return new RemoveEmailVerificationStatusUseCase(userPreferencesRepository, coroutineDispatcher);
  }
}
