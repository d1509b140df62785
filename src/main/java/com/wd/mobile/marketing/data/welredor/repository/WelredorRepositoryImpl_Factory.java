package com.wd.mobile.marketing.data.welredor.repository;

import com.wd.mobile.core.domain.welredor.mapper.WelredorInitMapper;
import com.welredor.android.Welredor;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelredorRepositoryImpl_Factory implements Factory<WelredorRepositoryImpl> {
  private final Provider<Welredor> welredorProvider;
  private final Provider<WelredorInitMapper> welredorInitMapperProvider;

  public WelredorRepositoryImpl_Factory(Provider<Welredor> welredorProvider, Provider<WelredorInitMapper> welredorInitMapperProvider) {
    this.welredorProvider = welredorProvider;
    this.welredorInitMapperProvider = welredorInitMapperProvider;
  }

  @Override
  public WelredorRepositoryImpl get() {
    return newInstance(DoubleCheck.lazy(welredorProvider), welredorInitMapperProvider.get());
  }

  public static WelredorRepositoryImpl_Factory create(Provider<Welredor> welredorProvider, Provider<WelredorInitMapper> welredorInitMapperProvider) {
    return new WelredorRepositoryImpl_Factory(welredorProvider, welredorInitMapperProvider);
  }

  public static WelredorRepositoryImpl newInstance(Lazy<Welredor> welredor, WelredorInitMapper welredorInitMapper) {
    return new WelredorRepositoryImpl(welredor, welredorInitMapper);
  }
}
