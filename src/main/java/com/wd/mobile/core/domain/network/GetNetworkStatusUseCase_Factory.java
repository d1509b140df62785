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
public final class GetNetworkStatusUseCase_Factory implements Factory<GetNetworkStatusUseCase> {
  private final Provider<NetworkStatusRepo> networkStatusRepoProvider;

  public GetNetworkStatusUseCase_Factory(Provider<NetworkStatusRepo> networkStatusRepoProvider) {
    this.networkStatusRepoProvider = networkStatusRepoProvider;
  }

  @Override
  public GetNetworkStatusUseCase get() {
    return newInstance(networkStatusRepoProvider.get());
  }

  public static GetNetworkStatusUseCase_Factory create(Provider<NetworkStatusRepo> networkStatusRepoProvider) {
    return new GetNetworkStatusUseCase_Factory(networkStatusRepoProvider);
  }

  public static GetNetworkStatusUseCase newInstance(NetworkStatusRepo networkStatusRepo) {
    return new GetNetworkStatusUseCase(networkStatusRepo);
  }
}
