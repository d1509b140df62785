/*
 * Keeps a session expiration interval in seconds, 86400 unless setup changes it, and looks up a
 * podcast's session id by launching SessionIdResolver on an IO coroutine with the caller's
 * callback and the request time in seconds.
 */
package app.rad

import com.obleno.common.Utils
import com.obleno.core.rad.SessionIdResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RadSessionManager {
    internal var sessionExpirationTimeInterval = 86400L

    fun setup(expiration: Long) {
        sessionExpirationTimeInterval = expiration
    }

    fun getSession(podcastId: String, result: (String?) -> Unit) {
        val timestamp = Utils.currentTimeMillis / 1000
        CoroutineScope(Dispatchers.IO).launch { SessionIdResolver(podcastId, result, timestamp)() }
    }

}
