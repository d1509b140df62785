/*
 * Builds GetDeepLinkUseCase objects from a DeepLinkJourneyRepo for Dagger. The factory keeps only
 * the repo provider. Every get call resolves it and passes it to newInstance, which calls the use
 * case constructor, so each call yields a separate use case object.
 */
package com.wd.mobile.core.domain.deeplink.usecase;

import com.wd.mobile.core.domain.deeplink.repository.DeepLinkJourneyRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeepLinkUseCase_Factory implements Factory<GetDeepLinkUseCase> {
  private final Provider<DeepLinkJourneyRepo> deepLinkJourneyRepoProvider;

  public GetDeepLinkUseCase_Factory(Provider<DeepLinkJourneyRepo> deepLinkJourneyRepoProvider) {
    this.deepLinkJourneyRepoProvider = deepLinkJourneyRepoProvider;
  }

  public static GetDeepLinkUseCase_Factory create(
      Provider<DeepLinkJourneyRepo> deepLinkJourneyRepoProvider) {
    return new GetDeepLinkUseCase_Factory(deepLinkJourneyRepoProvider);
  }

  public static GetDeepLinkUseCase newInstance(DeepLinkJourneyRepo deepLinkJourneyRepo) {
    return new GetDeepLinkUseCase(deepLinkJourneyRepo);
  }

  @Override
  public GetDeepLinkUseCase get() {
    return newInstance(deepLinkJourneyRepoProvider.get());
  }
}
