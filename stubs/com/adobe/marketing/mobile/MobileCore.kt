// Stand-in for the Adobe Experience Platform Mobile SDK (core, campaign, identity, lifecycle,
// signal, user profile; not served), under the SDK's public member names. No Adobe
// server is reached: the SDK state the calls set (application, app id, push token, PII, lifecycle,
// tracked actions, the Experience Cloud id) is kept in memory.
package com.adobe.marketing.mobile

import android.app.Application
import java.util.UUID

fun interface AdobeCallback<T> {
    fun call(value: T)
}

enum class LoggingMode { ERROR, WARNING, DEBUG, VERBOSE }

class InvalidInitException : Exception("MobileCore has no application")

object MobileCore {
    private var application: Application? = null
    private var logLevel = LoggingMode.ERROR
    var appId: String? = null
        private set
    var pushToken: String? = null
        private set
    var lifecycleRunning = false
        private set
    val extensions = mutableSetOf<String>()
    val pii = mutableMapOf<String, String>()
    val trackedActions = mutableListOf<Pair<String, Map<String, String>>>()

    @JvmStatic fun setApplication(application: Application) { this.application = application }

    @JvmStatic fun setLogLevel(mode: LoggingMode) { logLevel = mode }

    /** Runs the callback once the registered extensions are up. */
    @JvmStatic fun start(callback: AdobeCallback<Any?>) {
        if (application == null) throw InvalidInitException()
        callback.call(null)
    }

    @JvmStatic fun configureWithAppID(appId: String) { this.appId = appId }

    @JvmStatic fun setPushIdentifier(token: String?) { pushToken = token }

    @JvmStatic fun collectPii(data: Map<String, String>) { pii.putAll(data) }

    @JvmStatic fun lifecycleStart(additionalContextData: Map<String, String>?) { lifecycleRunning = true }

    @JvmStatic fun lifecyclePause() { lifecycleRunning = false }

    @JvmStatic fun trackAction(action: String, contextData: Map<String, String>) { trackedActions += action to contextData.toMap() }

    internal fun register(name: String) {
        if (application == null) throw InvalidInitException()
        extensions += name
    }
}

object Campaign { @JvmStatic fun registerExtension() = MobileCore.register("Campaign") }
object Lifecycle { @JvmStatic fun registerExtension() = MobileCore.register("Lifecycle") }
object Signal { @JvmStatic fun registerExtension() = MobileCore.register("Signal") }
object UserProfile { @JvmStatic fun registerExtension() = MobileCore.register("UserProfile") }

object Identity {
    private var experienceCloudId: String? = null

    @JvmStatic fun registerExtension() = MobileCore.register("Identity")

    /** One id for this install, made on first request. */
    @JvmStatic fun getExperienceCloudId(callback: AdobeCallback<String>) {
        val id = experienceCloudId ?: UUID.randomUUID().toString().replace("-", "").also { experienceCloudId = it }
        callback.call(id)
    }
}
