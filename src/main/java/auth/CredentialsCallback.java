/*
 * An AuthCallback with both methods redeclared unchanged and the success argument named
 * credentials.
 */
package auth;

import com.auth0.android.Auth0Exception;

public interface CredentialsCallback extends AuthCallback {
    @Override
    void onSuccess(Object credentials);

    @Override
    void onFailure(Auth0Exception error);
}
