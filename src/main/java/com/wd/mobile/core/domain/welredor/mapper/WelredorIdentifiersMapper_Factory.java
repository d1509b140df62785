/*
 * Creates WelredorIdentifiersMapper instances whose single dependency is a
 * GoogleAdvertisementIdUseCase. get() resolves that use case through the stored provider and
 * passes it to newInstance, which invokes the mapper constructor. create() builds the factory from
 * a provider, and newInstance lets callers skip providers entirely.
 */
package com.wd.mobile.core.domain.welredor.mapper;

import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelredorIdentifiersMapper_Factory implements Factory<WelredorIdentifiersMapper> {
  /**
   * Despite the get prefix in its name, this field holds a provider of the use case, not a value
   * it has already produced.
   */
  private final Provider<GoogleAdvertisementIdUseCase> getGoogleAdvertisementIdUseCaseProvider;

  public WelredorIdentifiersMapper_Factory(
      Provider<GoogleAdvertisementIdUseCase> getGoogleAdvertisementIdUseCaseProvider) {
    this.getGoogleAdvertisementIdUseCaseProvider = getGoogleAdvertisementIdUseCaseProvider;
  }

  @Override
  public WelredorIdentifiersMapper get() {
    // Each call returns a new mapper; the use case it receives may or may not be shared, depending
    // on its binding.
    return newInstance(getGoogleAdvertisementIdUseCaseProvider.get());
  }

  public static WelredorIdentifiersMapper_Factory create(
      Provider<GoogleAdvertisementIdUseCase> getGoogleAdvertisementIdUseCaseProvider) {
    return new WelredorIdentifiersMapper_Factory(getGoogleAdvertisementIdUseCaseProvider);
  }

  public static WelredorIdentifiersMapper newInstance(
      GoogleAdvertisementIdUseCase getGoogleAdvertisementIdUseCase) {
    return new WelredorIdentifiersMapper(getGoogleAdvertisementIdUseCase);
  }
}
