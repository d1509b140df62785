/*
 * Builds a PrepareDeepLinkJourneyUseCase from two providers, one for a CoroutineDispatcher and one
 * for a DeepLinkJourneyRepo. create() and the constructor only store the providers. get() resolves
 * both and hands them to newInstance(), which calls the use case constructor directly.
 */
package com.wd.mobile.core.domain.deeplink.usecase;

import com.wd.mobile.core.domain.deeplink.repository.DeepLinkJourneyRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
public final class PrepareDeepLinkJourneyUseCase_Factory implements Factory<PrepareDeepLinkJourneyUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<DeepLinkJourneyRepo> deepLinkJourneyRepoProvider;

  public PrepareDeepLinkJourneyUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DeepLinkJourneyRepo> deepLinkJourneyRepoProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.deepLinkJourneyRepoProvider = deepLinkJourneyRepoProvider;
  }

  @Override
  public PrepareDeepLinkJourneyUseCase get() {
    // The dispatcher goes first and the repository second, matching the constructor. Each call
    // resolves both providers anew and yields a new use case.
    return newInstance(dispatcherProvider.get(), deepLinkJourneyRepoProvider.get());
  }

  public static PrepareDeepLinkJourneyUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DeepLinkJourneyRepo> deepLinkJourneyRepoProvider) {
    return new PrepareDeepLinkJourneyUseCase_Factory(dispatcherProvider, deepLinkJourneyRepoProvider);
  }

  /**
   * Lets a caller that already holds a dispatcher and a repository build the use case without any
   * provider.
   */
  public static PrepareDeepLinkJourneyUseCase newInstance(CoroutineDispatcher dispatcher,
      DeepLinkJourneyRepo deepLinkJourneyRepo) {
    return new PrepareDeepLinkJourneyUseCase(dispatcher, deepLinkJourneyRepo);
  }
}
