/*
 * Provides the Auth0 client for Dagger by way of LoginModule. The static auth0 helper lets
 * generated code call the module directly, and checkNotNullFromProvides throws a
 * NullPointerException if the module returns null. No instance is cached here, so each get call
 * returns whatever the module yields at that moment.
 */
package login.providers;

import com.auth0.android.Auth0;
import com.zensario.login.data.models.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for Auth0. Each get call reads AuthConfig from its provider and hands it to
 * LoginModule.
 */
public final class Auth0ConfigFactory implements Factory<Auth0> {
  public final LoginModule module;

  public final Provider<AuthConfig> authConfigProvider;

  public Auth0ConfigFactory(LoginModule module, Provider<AuthConfig> authConfigProvider) {
    this.module = module;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public Auth0 get() {
    return auth0(module, authConfigProvider.get());
  }

  public static Auth0 auth0(LoginModule instance, AuthConfig authConfig) {
    return Preconditions.checkNotNullFromProvides(instance.auth0(authConfig));
  }

  public static Auth0ConfigFactory create(LoginModule module,
      Provider<AuthConfig> authConfigProvider) {
    return new Auth0ConfigFactory(module, authConfigProvider);
  }
}
