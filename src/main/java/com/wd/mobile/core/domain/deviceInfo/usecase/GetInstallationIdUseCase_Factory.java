package com.wd.mobile.core.domain.deviceInfo.usecase;

import com.wd.mobile.core.domain.deviceInfo.repository.DeviceInfoRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetInstallationIdUseCase_Factory implements Factory<GetInstallationIdUseCase> {
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public GetInstallationIdUseCase_Factory(Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public GetInstallationIdUseCase get() {
    return newInstance(deviceInfoRepositoryProvider.get());
  }

  public static GetInstallationIdUseCase_Factory create(Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new GetInstallationIdUseCase_Factory(deviceInfoRepositoryProvider);
  }

  public static GetInstallationIdUseCase newInstance(DeviceInfoRepository deviceInfoRepository) {
    return new GetInstallationIdUseCase(deviceInfoRepository);
  }
}
