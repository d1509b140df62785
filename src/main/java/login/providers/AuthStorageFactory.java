/*
 * Dagger calls get, which resolves all three dependencies from their providers at call time and
 * passes them through the static provide method. That method forwards them to the module and
 * rejects a null result with a NullPointerException. The constructor and create only store the
 * module and providers, and no built storage is kept between get calls.
 */
package login.providers;

import android.content.SharedPreferences;

import com.auth0.android.Auth0;
import com.zensario.login.data.AuthenticationStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for the AuthenticationStorage that LoginModule builds from SharedPreferences, the
 * Auth0 value and a dispatcher.
 */
public final class AuthStorageFactory implements Factory<AuthenticationStorage> {
  public final LoginModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  /**
   * Despite its name, this provider yields the built Auth0 object, not the AuthConfig that object
   * is made from.
   */
  public final Provider<Auth0> authConfigProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public AuthStorageFactory(LoginModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Auth0> authConfigProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.authConfigProvider = authConfigProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AuthenticationStorage get() {
    // Providers are read in the order preferences, Auth0, dispatcher, so an exception from an
    // earlier one means the later ones are never asked.
    return provideAuthenticationStorage(module, preferencesProvider.get(), authConfigProvider.get(), dispatcherProvider.get());
  }

  public static AuthenticationStorage provideAuthenticationStorage(LoginModule instance,
      SharedPreferences preferences, Auth0 authConfig,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationStorage(preferences, authConfig, dispatcher));
  }

  public static AuthStorageFactory create(LoginModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Auth0> authConfigProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AuthStorageFactory(module, preferencesProvider, authConfigProvider, dispatcherProvider);
  }
}
