package login.providers;

import com.zensario.login.data.models.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for w4.a_2. Each get call reads AuthConfig from its provider and hands it to
 * LoginModule.
 */
public final class Auth0ConfigFactory implements Factory<w4.a_2> {
  public final LoginModule module;

  public final Provider<AuthConfig> authConfigProvider;

  public Auth0ConfigFactory(LoginModule module, Provider<AuthConfig> authConfigProvider) {
    this.module = module;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public w4.a_2 get() {
    return auth0$login_release(module, authConfigProvider.get());
  }

  public static w4.a_2 auth0$login_release(LoginModule instance, AuthConfig authConfig) {
    // Dagger throws here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.auth0$login_release(authConfig));
  }

  public static Auth0ConfigFactory create(LoginModule module,
      Provider<AuthConfig> authConfigProvider) {
    return new Auth0ConfigFactory(module, authConfigProvider);
  }
}
