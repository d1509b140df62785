/*
 * Creates SetAdobePiiUseCase instances for Dagger from an AuthenticationUseCase, a
 * UserPreferencesRepository and a PushNotificationRepository, each reached through a Provider. The
 * factory resolves these three providers only inside get(), so a new use case is built on each
 * call.
 */
package com.zensario.tsliveen.ui.usecase;

import lib.auth.core.usecase.AuthenticationUseCase;

import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SetAdobePiiUseCase_Factory implements Factory<SetAdobePiiUseCase> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  /**
   * Providers are kept without checks, so each must be non-null by the time get() runs.
   */
  public SetAdobePiiUseCase_Factory(Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
  }

  @Override
  public SetAdobePiiUseCase get() {
    // Dependencies are fetched in the order the use case constructor expects: authentication, then
    // user preferences, then push notifications.
    return newInstance(authenticationUseCaseProvider.get(), userPreferencesRepositoryProvider.get(), pushNotificationRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call rather than a shared one, since the factory captures the
   * providers the caller passes in.
   */
  public static SetAdobePiiUseCase_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    return new SetAdobePiiUseCase_Factory(authenticationUseCaseProvider, userPreferencesRepositoryProvider, pushNotificationRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip providers entirely. It forwards
   * them by position to the SetAdobePiiUseCase constructor.
   */
  public static SetAdobePiiUseCase newInstance(AuthenticationUseCase authenticationUseCase,
      UserPreferencesRepository userPreferencesRepository,
      PushNotificationRepository pushNotificationRepository) {
    return new SetAdobePiiUseCase(authenticationUseCase, userPreferencesRepository, pushNotificationRepository);
  }
}
