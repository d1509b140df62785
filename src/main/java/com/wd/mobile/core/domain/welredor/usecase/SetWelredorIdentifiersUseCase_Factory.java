/*
 * Assembles SetWelredorIdentifiersUseCase from three providers: the IoDispatcher-qualified
 * CoroutineDispatcher, a WelredorRepository and a WelredorIdentifiersMapper. get() resolves all
 * three in that order and passes them by position to newInstance, which forwards them to the use
 * case constructor. For that reason the parameter lists of the constructor, create() and
 * newInstance must keep the same order. Because the mapper is reached through a provider, it is
 * constructed only when get() runs.
 */
package com.wd.mobile.core.domain.welredor.usecase;

import com.wd.mobile.core.domain.welredor.mapper.WelredorIdentifiersMapper;
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class SetWelredorIdentifiersUseCase_Factory implements Factory<SetWelredorIdentifiersUseCase> {
  /**
   * Carries the IoDispatcher qualifier listed in the class annotation.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<WelredorRepository> welredorRepositoryProvider;

  private final Provider<WelredorIdentifiersMapper> welredorIdentifiersMapperProvider;

  public SetWelredorIdentifiersUseCase_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<WelredorRepository> welredorRepositoryProvider,
      Provider<WelredorIdentifiersMapper> welredorIdentifiersMapperProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.welredorRepositoryProvider = welredorRepositoryProvider;
    this.welredorIdentifiersMapperProvider = welredorIdentifiersMapperProvider;
  }

  @Override
  public SetWelredorIdentifiersUseCase get() {
    // Resolution order is dispatcher, then repository, then mapper. Each provider is asked once
    // per call, and a new use case is returned every time.
    return newInstance(coroutineDispatcherProvider.get(), welredorRepositoryProvider.get(), welredorIdentifiersMapperProvider.get());
  }

  public static SetWelredorIdentifiersUseCase_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<WelredorRepository> welredorRepositoryProvider,
      Provider<WelredorIdentifiersMapper> welredorIdentifiersMapperProvider) {
    // The arguments are forwarded unchanged and in order to the public constructor.
    return new SetWelredorIdentifiersUseCase_Factory(coroutineDispatcherProvider, welredorRepositoryProvider, welredorIdentifiersMapperProvider);
  }

  public static SetWelredorIdentifiersUseCase newInstance(CoroutineDispatcher coroutineDispatcher,
      WelredorRepository welredorRepository,
      WelredorIdentifiersMapper welredorIdentifiersMapper) {
    return new SetWelredorIdentifiersUseCase(coroutineDispatcher, welredorRepository, welredorIdentifiersMapper);
  }
}
