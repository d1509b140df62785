/*
 * Builds GetMobileNetworkStatusUseCase for dependency injection. At each get() call it resolves a
 * NetworkStatusRepo from its provider and passes it to the use case constructor through
 * newInstance; create() wraps a provider in a new factory.
 */
package com.wd.mobile.core.domain.network;

import com.wd.mobile.core.domain.network.repository.NetworkStatusRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMobileNetworkStatusUseCase_Factory implements Factory<GetMobileNetworkStatusUseCase> {
  private final Provider<NetworkStatusRepo> networkStatusRepoProvider;

  public GetMobileNetworkStatusUseCase_Factory(
      Provider<NetworkStatusRepo> networkStatusRepoProvider) {
    this.networkStatusRepoProvider = networkStatusRepoProvider;
  }

  @Override
  public GetMobileNetworkStatusUseCase get() {
    // Nothing is cached here, so each get() constructs a new use case, and any sharing of the
    // repository comes only from the provider given to create().
    return newInstance(networkStatusRepoProvider.get());
  }

  public static GetMobileNetworkStatusUseCase_Factory create(
      Provider<NetworkStatusRepo> networkStatusRepoProvider) {
    return new GetMobileNetworkStatusUseCase_Factory(networkStatusRepoProvider);
  }

  public static GetMobileNetworkStatusUseCase newInstance(NetworkStatusRepo networkStatusRepo) {
    return new GetMobileNetworkStatusUseCase(networkStatusRepo);
  }
}
