/*
 * Lets Dagger obtain an AuthenticationStorage through the module's secure variant, which is built
 * from the Application rather than from SharedPreferences, together with the Auth0 object and a
 * coroutine dispatcher. Each get call resolves the three providers afresh and forwards the values
 * to the module. The static helper rejects a null result with a NullPointerException, and create
 * only wraps its arguments in a new factory.
 */
package login.providers;

import android.app.Application;

import com.auth0.android.Auth0;
import com.zensario.login.data.AuthenticationStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SecureAuthStorageFactory implements Factory<AuthenticationStorage> {
  public final LoginModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<Auth0> authConfigProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SecureAuthStorageFactory(LoginModule module,
      Provider<Application> applicationProvider,
      Provider<Auth0> authConfigProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authConfigProvider = authConfigProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AuthenticationStorage get() {
    // Providers are read in the order application, Auth0, dispatcher, and all three are read again
    // on every call.
    return provideSecureAuthenticationStorage(module, applicationProvider.get(), authConfigProvider.get(), dispatcherProvider.get());
  }

  public static AuthenticationStorage provideSecureAuthenticationStorage(
      LoginModule instance, Application application, Auth0 authConfig,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureAuthenticationStorage(application, authConfig, dispatcher));
  }

  public static SecureAuthStorageFactory create(LoginModule module,
      Provider<Application> applicationProvider, Provider<Auth0> authConfigProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SecureAuthStorageFactory(module, applicationProvider, authConfigProvider, dispatcherProvider);
  }
}
