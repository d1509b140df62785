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
public final class GetAppVersionUseCase_Factory implements Factory<GetAppVersionUseCase> {
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public GetAppVersionUseCase_Factory(Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public GetAppVersionUseCase get() {
    return newInstance(deviceInfoRepositoryProvider.get());
  }

  public static GetAppVersionUseCase_Factory create(Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new GetAppVersionUseCase_Factory(deviceInfoRepositoryProvider);
  }

  public static GetAppVersionUseCase newInstance(DeviceInfoRepository deviceInfoRepository) {
    return new GetAppVersionUseCase(deviceInfoRepository);
  }
}
