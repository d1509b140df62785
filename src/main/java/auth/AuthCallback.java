/*
 * Result callback for an Auth0 request: an untyped payload on success, or an Auth0Exception on
 * failure.
 */
package auth;

import com.auth0.android.Auth0Exception;

public interface AuthCallback {
    void onSuccess(Object payload);

    void onFailure(Auth0Exception error);
}
