/*
 * Produces a ProfileRepository by gathering five inputs (a ProfileService, a UserProfileMapper, an
 * EmailVerificationMapper, AuthenticationUrls and a CoroutineDispatcher) from providers and
 * passing them to the module's provideProfileRepository method. The constructor only stores the
 * providers; no dependency is resolved until get runs. Callers that already hold the five values
 * can skip the factory and call the static provideProfileRepository directly.
 */
package com.wd.mobile.core.data.di;

import com.wd.mobile.core.data.user.mapper.EmailVerificationMapper;
import com.wd.mobile.core.data.user.mapper.UserProfileMapper;
import com.wd.mobile.core.data.user.service.ProfileService;
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls;
import com.wd.mobile.core.domain.user.repository.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is recorded but not enforced here; each get builds through the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class WirelessDigitalDataModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  /**
   * The module whose provideProfileRepository does the real construction; it is kept until get is
   * called.
   */
  private final WirelessDigitalDataModule module;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  private final Provider<EmailVerificationMapper> emailVerificationMapperProvider;

  private final Provider<AuthenticationUrls> authenticationUrlsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WirelessDigitalDataModule_ProvideProfileRepositoryFactory(WirelessDigitalDataModule module,
      Provider<ProfileService> profileServiceProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<EmailVerificationMapper> emailVerificationMapperProvider,
      Provider<AuthenticationUrls> authenticationUrlsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
    this.emailVerificationMapperProvider = emailVerificationMapperProvider;
    this.authenticationUrlsProvider = authenticationUrlsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileRepository get() {
    // Five providers are asked, left to right, on every call; if the third one throws, the
    // dispatcher and AuthenticationUrls providers are never reached.
    return provideProfileRepository(module, profileServiceProvider.get(), userProfileMapperProvider.get(), emailVerificationMapperProvider.get(), authenticationUrlsProvider.get(), dispatcherProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideProfileRepositoryFactory create(
      WirelessDigitalDataModule module, Provider<ProfileService> profileServiceProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<EmailVerificationMapper> emailVerificationMapperProvider,
      Provider<AuthenticationUrls> authenticationUrlsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WirelessDigitalDataModule_ProvideProfileRepositoryFactory(module, profileServiceProvider, userProfileMapperProvider, emailVerificationMapperProvider, authenticationUrlsProvider, dispatcherProvider);
  }

  /**
   * Static so the same null-checked construction can run without a factory instance.
   */
  public static ProfileRepository provideProfileRepository(WirelessDigitalDataModule instance,
      ProfileService profileService, UserProfileMapper userProfileMapper,
      EmailVerificationMapper emailVerificationMapper, AuthenticationUrls authenticationUrls,
      CoroutineDispatcher dispatcher) {
    // A null ProfileRepository from the module ends here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(profileService, userProfileMapper, emailVerificationMapper, authenticationUrls, dispatcher));
  }
}
