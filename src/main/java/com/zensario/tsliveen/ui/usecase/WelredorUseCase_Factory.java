/*
 * Wires a WelredorUseCase for Dagger from providers for the user use case, Tealium, two
 * Permutive-typed use cases, credentials, authentication and the Android Context. The constructor
 * and create() only store the providers. get() resolves all seven at call time and hands the
 * results, in constructor order, to newInstance(), which performs the actual construction. Because
 * resolution happens on each get(), any scoping of the dependencies comes from the providers
 * themselves.
 */
package com.zensario.tsliveen.ui.usecase;

import android.content.Context;

import lib.analytics.core.permutive.domain.tracking.usecase.PermutivePageTrackUseCase;
import lib.analytics.core.permutive.domain.tracking.usecase.SetPermutiveIdentifiersUseCase;
import lib.auth.core.data.CredentialsRepository;
import lib.auth.core.usecase.AuthenticationUseCase;

import com.tealium.library.Tealium;
import com.wd.mobile.core.domain.user.usecase.UserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WelredorUseCase from seven providers, with Context last. The factory holds no state
 * beyond these providers, so every get() returns a new use case object.
 */
@DaggerGenerated
public final class WelredorUseCase_Factory implements Factory<WelredorUseCase> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<Tealium> tealiumProvider;

  /**
   * The field name says Welredor while its type is SetPermutiveIdentifiersUseCase. It always fills
   * the third constructor slot.
   */
  private final Provider<SetPermutiveIdentifiersUseCase> setWelredorIdentifiersUseCaseProvider;

  /**
   * Likewise typed as PermutivePageTrackUseCase, and passed fourth.
   */
  private final Provider<PermutivePageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the seven providers without checking them. None of them is called until get().
   */
  public WelredorUseCase_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<Tealium> tealiumProvider,
      Provider<SetPermutiveIdentifiersUseCase> setWelredorIdentifiersUseCaseProvider,
      Provider<PermutivePageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<Context> contextProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.tealiumProvider = tealiumProvider;
    this.setWelredorIdentifiersUseCaseProvider = setWelredorIdentifiersUseCaseProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WelredorUseCase get() {
    // Providers are invoked left to right, so contextProvider is asked last. If an earlier
    // provider throws, the later ones are never called and no use case is created.
    return newInstance(userUseCaseProvider.get(), tealiumProvider.get(), setWelredorIdentifiersUseCaseProvider.get(), welredorPageTrackUseCaseProvider.get(), credentialsRepositoryProvider.get(), authenticationUseCaseProvider.get(), contextProvider.get());
  }

  /**
   * Same as calling the constructor. Each call returns a distinct factory bound to these
   * providers.
   */
  public static WelredorUseCase_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<Tealium> tealiumProvider,
      Provider<SetPermutiveIdentifiersUseCase> setWelredorIdentifiersUseCaseProvider,
      Provider<PermutivePageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<Context> contextProvider) {
    return new WelredorUseCase_Factory(userUseCaseProvider, tealiumProvider, setWelredorIdentifiersUseCaseProvider, welredorPageTrackUseCaseProvider, credentialsRepositoryProvider, authenticationUseCaseProvider, contextProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependency objects. Parameter
   * positions must line up with the WelredorUseCase constructor, because get() depends on that
   * order.
   */
  public static WelredorUseCase newInstance(UserUseCase userUseCase, Tealium tealium,
      SetPermutiveIdentifiersUseCase setWelredorIdentifiersUseCase,
      PermutivePageTrackUseCase welredorPageTrackUseCase,
      CredentialsRepository credentialsRepository,
      AuthenticationUseCase authenticationUseCase, Context context) {
    return new WelredorUseCase(userUseCase, tealium, setWelredorIdentifiersUseCase, welredorPageTrackUseCase, credentialsRepository, authenticationUseCase, context);
  }
}
