/*
 * Builds NorrilorRepositoryImpl objects for a singleton-scoped binding from five Providers. Four
 * dependencies are resolved immediately in get. The Serendipity dependency is handed over as a
 * dagger Lazy, so it is only obtained when the repository first asks for it. The factory itself
 * constructs a new repository on each get call, and keeping one instance is left to whoever calls
 * it.
 */
package com.zensario.tsliveen.ui.norrilor;

import com.norrilor.serendipity.api.Serendipity;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider;
import com.wd.mobile.core.domain.user.usecase.UserUseCase;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NorrilorRepositoryImpl_Factory implements Factory<NorrilorRepositoryImpl> {
  // Kept as a Provider and wrapped in DoubleCheck.lazy on each call, so resolving Serendipity is
  // deferred out of get.
  private final Provider<Serendipity> serendipityProvider;

  private final Provider<ConsentInfoProvider> consentInfoProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public NorrilorRepositoryImpl_Factory(Provider<Serendipity> serendipityProvider,
      Provider<ConsentInfoProvider> consentInfoProvider,
      Provider<FeatureConfig> featureConfigProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.serendipityProvider = serendipityProvider;
    this.consentInfoProvider = consentInfoProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public NorrilorRepositoryImpl get() {
    // DoubleCheck.lazy returns a Lazy that calls the Provider on its first get() and returns that
    // same object afterwards. Each call of this method creates a new Lazy, so the caching holds
    // per repository, not across repositories.
    return newInstance(DoubleCheck.lazy(serendipityProvider), consentInfoProvider.get(), featureConfigProvider.get(), userUseCaseProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static NorrilorRepositoryImpl_Factory create(Provider<Serendipity> serendipityProvider,
      Provider<ConsentInfoProvider> consentInfoProvider,
      Provider<FeatureConfig> featureConfigProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new NorrilorRepositoryImpl_Factory(serendipityProvider, consentInfoProvider, featureConfigProvider, userUseCaseProvider, userPreferencesRepositoryProvider);
  }

  // Accepts the Lazy directly, which lets the caller decide when, and whether, Serendipity is
  // created.
  public static NorrilorRepositoryImpl newInstance(Lazy<Serendipity> serendipity,
      ConsentInfoProvider consentInfoProvider, FeatureConfig featureConfig,
      UserUseCase userUseCase, UserPreferencesRepository userPreferencesRepository) {
    return new NorrilorRepositoryImpl(serendipity, consentInfoProvider, featureConfig, userUseCase, userPreferencesRepository);
  }
}
