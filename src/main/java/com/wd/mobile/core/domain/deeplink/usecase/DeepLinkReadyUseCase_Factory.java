/*
 * Builds a DeepLinkReadyUseCase from a provider of DeepLinkJourneyRepo. create() and the
 * constructor only store the provider, and get() resolves it and passes the repository to
 * newInstance().
 */
package com.wd.mobile.core.domain.deeplink.usecase;

import com.wd.mobile.core.domain.deeplink.repository.DeepLinkJourneyRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeepLinkReadyUseCase_Factory implements Factory<DeepLinkReadyUseCase> {
  private final Provider<DeepLinkJourneyRepo> deepLinkJourneyRepoProvider;

  public DeepLinkReadyUseCase_Factory(Provider<DeepLinkJourneyRepo> deepLinkJourneyRepoProvider) {
    this.deepLinkJourneyRepoProvider = deepLinkJourneyRepoProvider;
  }

  @Override
  public DeepLinkReadyUseCase get() {
    // The provider is asked again on each call, so every get() returns a new use case; whether the
    // repository is shared depends on the provider.
    return newInstance(deepLinkJourneyRepoProvider.get());
  }

  public static DeepLinkReadyUseCase_Factory create(
      Provider<DeepLinkJourneyRepo> deepLinkJourneyRepoProvider) {
    return new DeepLinkReadyUseCase_Factory(deepLinkJourneyRepoProvider);
  }

  public static DeepLinkReadyUseCase newInstance(DeepLinkJourneyRepo deepLinkJourneyRepo) {
    return new DeepLinkReadyUseCase(deepLinkJourneyRepo);
  }
}
