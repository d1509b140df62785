package appstate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Whether the app is in the foreground (from the process lifecycle) and the user agent type and
 * suffix that the remote config chose.
 */
object AppState : DefaultLifecycleObserver {
    @Volatile var isInForeground: Boolean = false
        private set
    var userAgentType: String? = null
        private set
    var userAgentSuffix: String? = null
        private set

    /** The user agent of ad requests: the device's, with the app suffix when the config asks for it. */
    val userAgent: String?
        get() = System.getProperty("http.agent")?.let { agent -> userAgentSuffix?.let { "$agent $it" } ?: agent }

    fun setUserAgentType(type: String?, suffix: String?) {
        userAgentType = type
        userAgentSuffix = suffix
    }

    override fun onStart(owner: LifecycleOwner) {
        isInForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isInForeground = false
    }
}
