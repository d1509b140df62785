/*
 * Creates InitComscoreSdkUseCase by passing it a ComscoreRepository from
 * comscoreRepositoryProvider. The repository arrives as the interface type, which is the type
 * WirelessDigitalDataModule_ProvideComscoreRepoFactory produces from a ComscoreRepositoryImpl.
 */
package com.wd.mobile.core.domain.comscore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InitComscoreSdkUseCase_Factory implements Factory<InitComscoreSdkUseCase> {
  private final Provider<ComscoreRepository> comscoreRepositoryProvider;

  public InitComscoreSdkUseCase_Factory(
      Provider<ComscoreRepository> comscoreRepositoryProvider) {
    this.comscoreRepositoryProvider = comscoreRepositoryProvider;
  }

  @Override
  public InitComscoreSdkUseCase get() {
    // A new use case is built on each call, with the repository fetched at that moment.
    return newInstance(comscoreRepositoryProvider.get());
  }

  public static InitComscoreSdkUseCase_Factory create(
      Provider<ComscoreRepository> comscoreRepositoryProvider) {
    return new InitComscoreSdkUseCase_Factory(comscoreRepositoryProvider);
  }

  public static InitComscoreSdkUseCase newInstance(ComscoreRepository comscoreRepository) {
    return new InitComscoreSdkUseCase(comscoreRepository);
  }
}
