package com.wd.mobile.core.domain.branch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.h0;

/**
 * Builds InitBranchSdkUseCase from the h0 supplied by coroutineDispatcherProvider.
 */
@DaggerGenerated
public final class InitBranchSdkUseCase_Factory implements Factory<InitBranchSdkUseCase> {
  private final Provider<h0> coroutineDispatcherProvider;

  public InitBranchSdkUseCase_Factory(Provider<h0> coroutineDispatcherProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Fetches the h0 again on each call, and each call builds a separate use case; nothing is cached
   * here.
   */
  @Override
  public InitBranchSdkUseCase get() {
    return newInstance(coroutineDispatcherProvider.get());
  }

  public static InitBranchSdkUseCase_Factory create(
      Provider<h0> coroutineDispatcherProvider) {
    return new InitBranchSdkUseCase_Factory(coroutineDispatcherProvider);
  }

  public static InitBranchSdkUseCase newInstance(h0 coroutineDispatcher) {
    return new InitBranchSdkUseCase(coroutineDispatcher);
  }
}
