package com.wd.mobile.core.domain.user.usecase;

import com.wd.mobile.core.domain.user.repository.UserProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCase_Factory implements Factory<UserUseCase> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public UserUseCase_Factory(Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public UserUseCase get() {
    return newInstance(userProfileRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static UserUseCase_Factory create(Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new UserUseCase_Factory(userProfileRepositoryProvider, coroutineDispatcherProvider);
  }

  public static UserUseCase newInstance(UserProfileRepository userProfileRepository, CoroutineDispatcher coroutineDispatcher) {
    return new UserUseCase(userProfileRepository, coroutineDispatcher);
  }
}
