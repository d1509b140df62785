/*
 * Builds ProfileRepositoryImpl objects for Dagger from five dependency providers kept in final
 * fields. A component gets the factory through create, then each get() pulls one value from every
 * provider and passes them to newInstance, which calls the repository constructor. Nothing is
 * cached here, so every get() call yields a new repository.
 */
package com.wd.mobile.core.data.user.repository;

import com.wd.mobile.core.data.user.mapper.EmailVerificationMapper;
import com.wd.mobile.core.data.user.mapper.UserProfileMapper;
import com.wd.mobile.core.data.user.service.ProfileService;
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty ScopeMetadata marks this binding as unscoped, and the qualifier metadata records that
 * one of the dependencies is bound under IoDispatcher rather than by its plain type.
 */
@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  private final Provider<EmailVerificationMapper> emailVerificationMapperProvider;

  private final Provider<AuthenticationUrls> authenticationUrlsProvider;

  /**
   * Supplies the dispatcher that newInstance passes on as ioDispatcher. It is last in every
   * argument list, matching the repository constructor's parameter order.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ProfileRepositoryImpl_Factory(Provider<ProfileService> profileServiceProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<EmailVerificationMapper> emailVerificationMapperProvider,
      Provider<AuthenticationUrls> authenticationUrlsProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
    this.emailVerificationMapperProvider = emailVerificationMapperProvider;
    this.authenticationUrlsProvider = authenticationUrlsProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers run in field order. Each one may
    // itself build a fresh dependency if its own binding is unscoped.
    return newInstance(profileServiceProvider.get(), userProfileMapperProvider.get(), emailVerificationMapperProvider.get(), authenticationUrlsProvider.get(), coroutineDispatcherProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(
      Provider<ProfileService> profileServiceProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<EmailVerificationMapper> emailVerificationMapperProvider,
      Provider<AuthenticationUrls> authenticationUrlsProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // Only stores the providers. Nothing is resolved until get() runs, so a failing dependency
    // shows up at that point, not here.
    return new ProfileRepositoryImpl_Factory(profileServiceProvider, userProfileMapperProvider, emailVerificationMapperProvider, authenticationUrlsProvider, coroutineDispatcherProvider);
  }

  /**
   * Takes already built values in constructor order, so a caller holding concrete dependencies can
   * create the repository without wrapping them in providers.
   */
  public static ProfileRepositoryImpl newInstance(ProfileService profileService,
      UserProfileMapper userProfileMapper, EmailVerificationMapper emailVerificationMapper,
      AuthenticationUrls authenticationUrls, CoroutineDispatcher ioDispatcher) {
    return new ProfileRepositoryImpl(profileService, userProfileMapper, emailVerificationMapper, authenticationUrls, ioDispatcher);
  }
}
