// Stand-in for the Adobe Experience Platform Mobile SDK (core, campaign, identity, lifecycle,
// signal, user profile; not served), under the shortened member names the app calls. No Adobe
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
    var application: Application? = null
        private set
    var logLevel = LoggingMode.ERROR
        private set
    var appId: String? = null
        private set
    var pushIdentifier: String? = null
        private set
    var lifecycleRunning = false
        private set
    val extensions = mutableSetOf<String>()
    val pii = mutableMapOf<String, String>()
    val trackedActions = mutableListOf<Pair<String, Map<String, String>>>()

    /** setApplication */
    @JvmStatic fun i(application: Application) { this.application = application }

    /** setLogLevel */
    @JvmStatic fun j(mode: LoggingMode) { logLevel = mode }

    /** start: runs the callback once the registered extensions are up. */
    @JvmStatic fun l(callback: AdobeCallback<Any?>) {
        if (application == null) throw InvalidInitException()
        callback.call(null)
    }

    /** configureWithAppID */
    @JvmStatic fun d(appId: String) { this.appId = appId }

    /** setPushIdentifier */
    @JvmStatic fun k(token: String?) { pushIdentifier = token }

    /** collectPii */
    @JvmStatic fun c(data: Map<String, String>) { pii.putAll(data) }

    /** lifecycleStart */
    @JvmStatic fun h(additionalContextData: Map<String, String>?) { lifecycleRunning = true }

    /** lifecyclePause */
    @JvmStatic fun g() { lifecycleRunning = false }

    /** trackAction */
    @JvmStatic fun m(action: String, contextData: Map<String, String>) { trackedActions += action to contextData.toMap() }

    internal fun register(name: String) {
        if (application == null) throw InvalidInitException()
        extensions += name
    }
}

/** registerExtension is b() in each extension, as the app calls it. */
object Campaign { @JvmStatic fun b() = MobileCore.register("Campaign") }
object Lifecycle { @JvmStatic fun b() = MobileCore.register("Lifecycle") }
object Signal { @JvmStatic fun b() = MobileCore.register("Signal") }
object UserProfile { @JvmStatic fun b() = MobileCore.register("UserProfile") }

object Identity {
    private var experienceCloudId: String? = null

    /** registerExtension */
    @JvmStatic fun c() = MobileCore.register("Identity")

    /** getExperienceCloudId: one id for this install, made on first request. */
    @JvmStatic fun b(callback: AdobeCallback<String>) {
        val id = experienceCloudId ?: UUID.randomUUID().toString().replace("-", "").also { experienceCloudId = it }
        callback.call(id)
    }
}
