/*
 * Base for credential managers: subclasses implement saving, reading, checking and clearing
 * Credentials, while this class holds the authentication client, storage and JWT decoder and
 * offers scope and expiry helpers. Expiry checks read the time from a Clock that starts as
 * SystemClock and can be replaced through setClock.
 */
package app.auth.credentials

import androidx.annotation.VisibleForTesting
import auth.AuthCallback
import authentication.AuthenticationClient
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.result.Credentials
import time.Clock
import kotlin.Throws

abstract class CredentialsManager(
    protected val authenticationClient: AuthenticationClient,
    protected val storage: CredentialsStorage,
    protected val jwtDecoder: JwtDecoder
) {

    private var clock: Clock

    init {
        clock = SystemClock()
    }

    fun setClock(clock: Clock) {
        this.clock = clock
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    internal fun getCurrentTimeInMillis(): Long {
        return clock.getCurrentTimeMillis()
    }

    /**
     * Compares scopes as space-separated lists regardless of order, so a stored "openid profile"
     * against a requested "profile openid" gives false; a null request gives false and a null
     * stored value counts as empty.
     */
    protected fun hasScopesChanged(scopeFromStorage: String?, newScope: String?): Boolean {
        if (newScope == null) {
            return false
        }
        val scopeFromStorage = scopeFromStorage?: ""
        val storedScopes: List<String> = scopeFromStorage.split(" ").sorted()
        val requestedScopes: List<String> = newScope!!.split(" ").sorted()
        return storedScopes != requestedScopes
    }

    // True when expiresAt falls no later than minTtl seconds from now.
    protected fun isWithinValidity(expiresAt: Long, minTtl: Long): Boolean {
        if (expiresAt <= 0) {
            return false
        }
        // With now at 1,000,000 ms and minTtl 60, the bound is 1,060,000, so an expiresAt of
        // 1,050,000 yields true.
        return expiresAt <= getCurrentTimeInMillis() + minTtl * 1000
    }

    abstract fun hasValidCredentials(): Boolean

    abstract fun hasValidCredentials(minTtl: Long): Boolean

    abstract fun getCredentials(callback: AuthCallback)

    @Throws(CredentialsManagerException::class)
    abstract fun saveCredentials(credentials: Credentials)

    abstract fun clearCredentials()

    abstract fun getCredentials(
        scope: String,
        minTtl: Int,
        callback: AuthCallback
    )
}
