/*
 * Constructs WelredorPageTrackUseCase from five dependencies: the IoDispatcher-qualified
 * CoroutineDispatcher, a WelredorRepository, a UserPropertiesMapper, a UserUseCase and a
 * BrandMapper. Each is held as a provider and resolved only when get() runs, then passed by
 * position through newInstance to the use case constructor. The constructor, create(), get() and
 * newInstance all list the dependencies in the same order, and that shared order is what makes
 * each value land in the matching constructor parameter.
 */
package com.wd.mobile.core.domain.welredor.usecase;

import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.welredor.mapper.UserPropertiesMapper;
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository;
import com.wd.mobile.core.domain.user.usecase.UserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class WelredorPageTrackUseCase_Factory implements Factory<WelredorPageTrackUseCase> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<WelredorRepository> welredorRepositoryProvider;

  /**
   * UserPropertiesMapper takes no dependencies of its own, yet it is still injected through a
   * provider here like the other four.
   */
  private final Provider<UserPropertiesMapper> userPropertiesMapperProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  /**
   * The five providers are stored in the order received, and none of them is resolved while the
   * factory is being built.
   */
  public WelredorPageTrackUseCase_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<WelredorRepository> welredorRepositoryProvider,
      Provider<UserPropertiesMapper> userPropertiesMapperProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<BrandMapper> brandMapperProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.welredorRepositoryProvider = welredorRepositoryProvider;
    this.userPropertiesMapperProvider = userPropertiesMapperProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.brandMapperProvider = brandMapperProvider;
  }

  @Override
  public WelredorPageTrackUseCase get() {
    // Providers are queried left to right, dispatcher first and brand mapper last, once each per
    // call, and each call yields a new use case.
    return newInstance(coroutineDispatcherProvider.get(), welredorRepositoryProvider.get(), userPropertiesMapperProvider.get(), userUseCaseProvider.get(), brandMapperProvider.get());
  }

  public static WelredorPageTrackUseCase_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<WelredorRepository> welredorRepositoryProvider,
      Provider<UserPropertiesMapper> userPropertiesMapperProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<BrandMapper> brandMapperProvider) {
    return new WelredorPageTrackUseCase_Factory(coroutineDispatcherProvider, welredorRepositoryProvider, userPropertiesMapperProvider, userUseCaseProvider, brandMapperProvider);
  }

  public static WelredorPageTrackUseCase newInstance(CoroutineDispatcher coroutineDispatcher,
      WelredorRepository welredorRepository, UserPropertiesMapper userPropertiesMapper,
      UserUseCase userUseCase, BrandMapper brandMapper) {
    // All five parameter types are distinct, so putting the arguments in the wrong order here
    // would fail to compile instead of silently swapping dependencies.
    return new WelredorPageTrackUseCase(coroutineDispatcher, welredorRepository, userPropertiesMapper, userUseCase, brandMapper);
  }
}
