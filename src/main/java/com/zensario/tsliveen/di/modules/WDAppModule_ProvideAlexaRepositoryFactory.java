/*
 * Builds an AlexaRepository from three inputs: an AlexaService, a UserProfileRepository and a
 * CredentialsRepository. get() fetches each one from its own provider, passes all three to the
 * module's provide method and returns the result after a non-null check. The empty scope metadata
 * marks the binding as unscoped, and this class stores no result, so each get() produces whatever
 * the module returns for fresh inputs.
 */
package com.zensario.tsliveen.di.modules;

import com.zensario.login.data.CredentialsRepository;
import com.wd.mobile.core.domain.alexa.repository.AlexaRepository;
import com.wd.mobile.core.domain.alexa.service.AlexaService;
import com.wd.mobile.core.domain.user.repository.UserProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAppModule_ProvideAlexaRepositoryFactory implements Factory<AlexaRepository> {
  private final WDAppModule module;

  private final Provider<AlexaService> alexaServiceProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public WDAppModule_ProvideAlexaRepositoryFactory(WDAppModule module,
      Provider<AlexaService> alexaServiceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.module = module;
    this.alexaServiceProvider = alexaServiceProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public AlexaRepository get() {
    // Java evaluates arguments left to right, so the providers are called in this order: the
    // service first, then the user profile repository, then the credentials repository. If an
    // earlier provider throws, the later ones are never called.
    return provideAlexaRepository(module, alexaServiceProvider.get(), userProfileRepositoryProvider.get(), credentialsRepositoryProvider.get());
  }

  public static WDAppModule_ProvideAlexaRepositoryFactory create(WDAppModule module,
      Provider<AlexaService> alexaServiceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new WDAppModule_ProvideAlexaRepositoryFactory(module, alexaServiceProvider, userProfileRepositoryProvider, credentialsRepositoryProvider);
  }

  // Static entry point that takes the three dependencies already resolved. A null from the module
  // method throws a NullPointerException instead of being returned.
  public static AlexaRepository provideAlexaRepository(WDAppModule instance,
      AlexaService alexaService, UserProfileRepository userProfileRepository,
      CredentialsRepository credentialsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlexaRepository(alexaService, userProfileRepository, credentialsRepository));
  }
}
