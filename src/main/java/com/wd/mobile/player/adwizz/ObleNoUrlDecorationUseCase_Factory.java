package com.wd.mobile.player.adwizz;

import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository;
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider;
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObleNoUrlDecorationUseCase_Factory implements Factory<ObleNoUrlDecorationUseCase> {
  private final Provider<ConsentInfoProvider> consentInfoProviderProvider;
  private final Provider<WelredorRepository> welredorRepositoryProvider;
  private final Provider<NorrilorRepository> norrilorRepositoryProvider;

  public ObleNoUrlDecorationUseCase_Factory(Provider<ConsentInfoProvider> consentInfoProviderProvider, Provider<WelredorRepository> welredorRepositoryProvider, Provider<NorrilorRepository> norrilorRepositoryProvider) {
    this.consentInfoProviderProvider = consentInfoProviderProvider;
    this.welredorRepositoryProvider = welredorRepositoryProvider;
    this.norrilorRepositoryProvider = norrilorRepositoryProvider;
  }

  @Override
  public ObleNoUrlDecorationUseCase get() {
    return newInstance(consentInfoProviderProvider.get(), welredorRepositoryProvider.get(), norrilorRepositoryProvider.get());
  }

  public static ObleNoUrlDecorationUseCase_Factory create(Provider<ConsentInfoProvider> consentInfoProviderProvider, Provider<WelredorRepository> welredorRepositoryProvider, Provider<NorrilorRepository> norrilorRepositoryProvider) {
    return new ObleNoUrlDecorationUseCase_Factory(consentInfoProviderProvider, welredorRepositoryProvider, norrilorRepositoryProvider);
  }

  public static ObleNoUrlDecorationUseCase newInstance(ConsentInfoProvider consentInfoProvider, WelredorRepository welredorRepository, NorrilorRepository norrilorRepository) {
    return new ObleNoUrlDecorationUseCase(consentInfoProvider, welredorRepository, norrilorRepository);
  }
}
