package login.providers;

import android.app.Application;
import android.content.SharedPreferences;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.zensario.login.data.AuthenticationStorage;
import com.zensario.login.data.DefaultCredentialsStorage;
import com.zensario.login.data.SecureCredentialsStorage;
import com.zensario.login.data.models.AuthConfig;
import com.zensario.login.utils.SecurePreferencesStorage;

import dagger.Module;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The login library's bindings: the Auth0 account and the two credential storages that
 * CredentialsRepository chooses between.
 */
@Module
public class LoginModule {

  public Auth0 auth0(AuthConfig authConfig) {
    return new Auth0(authConfig.getAuth0ClientId(), authConfig.getAuth0Domain());
  }

  /** The fallback storage: plain credentials kept in the given (encrypted) preferences. */
  public AuthenticationStorage provideAuthenticationStorage(
      SharedPreferences preferences, Auth0 auth0, CoroutineDispatcher dispatcher) {
    CredentialsManager manager = new CredentialsManager(new AuthenticationAPIClient(auth0),
        new SecurePreferencesStorage(preferences));
    return new DefaultCredentialsStorage(manager, dispatcher);
  }

  /** The first choice: credentials encrypted with a key from the Android key store. */
  public AuthenticationStorage provideSecureAuthenticationStorage(
      Application application, Auth0 auth0, CoroutineDispatcher dispatcher) {
    SecureCredentialsManager manager = new SecureCredentialsManager(application,
        new AuthenticationAPIClient(auth0), new SharedPreferencesStorage(application));
    return new SecureCredentialsStorage(manager, dispatcher);
  }
}
