package com.wd.mobile.core.domain.branch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds InitBranchSdkUseCase from the CoroutineDispatcher supplied by coroutineDispatcherProvider.
 */
@DaggerGenerated
public final class InitBranchSdkUseCase_Factory implements Factory<InitBranchSdkUseCase> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public InitBranchSdkUseCase_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Fetches the CoroutineDispatcher again on each call, and each call builds a separate use case; nothing is cached
   * here.
   */
  @Override
  public InitBranchSdkUseCase get() {
    return newInstance(coroutineDispatcherProvider.get());
  }

  public static InitBranchSdkUseCase_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new InitBranchSdkUseCase_Factory(coroutineDispatcherProvider);
  }

  public static InitBranchSdkUseCase newInstance(CoroutineDispatcher coroutineDispatcher) {
    return new InitBranchSdkUseCase(coroutineDispatcher);
  }
}
