/*
 * Holds the one live Chromecast setup object and marks it initialized once Cast is usable.
 * Construction registers an activity lifecycle listener on the application. The first
 * TheaterActivity or TheaterFragmentActivity created while the shared CastContext can be obtained
 * sets isInitialized, which CastUtils checks before adding the Cast button. The companion's
 * cleanup unregisters the listener and clears INSTANCE, and it must run before another instance is
 * constructed.
 */
package com.sylavel.newskit.chromecast.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.util.Util
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.sylavel.newskit.chromecast.CastUtils
import com.sylavel.newskit.ui.fragment.TheaterFragmentActivity

/**
 * Chromecast library preparation object. Only one instance may exist at a time.
 */
open class NewskitChromecast(context: Context, val castAppId: String) {
    companion object {
        var INSTANCE: NewskitChromecast? = null
            private set

        fun cleanup() {
            INSTANCE?.cleanup()
            INSTANCE = null
        }
    }

    val application = context.applicationContext as Application

    /**
     * Listener that marks Chromecast as initialized once a theater activity is created
     * and the Cast context is available.
     */
    private val listener: Application.ActivityLifecycleCallbacks by
    lazyNotThreadSafe { createActivityLifecycleCallback() }

    /**
     * Starts false and is only set to true, by the lifecycle listener; nothing in this class sets
     * it back.
     */
    var isInitialized = false

    init {
        Util.checkMainThread()
        // Constructing a second instance without the companion's cleanup in between throws here
        // and leaves the existing INSTANCE in place.
        if (INSTANCE != null) {
            throw IllegalStateException("Only one instance of NewskitChromecast is allowed")
        }
        INSTANCE = this
        application.registerActivityLifecycleCallbacks(listener)
    }

    private fun cleanup() {
        // The lazy delegate returns the same callback object that init registered, so this
        // unregisters exactly that one.
        application.unregisterActivityLifecycleCallbacks(listener)
    }

    open fun createActivityLifecycleCallback(): Application.ActivityLifecycleCallbacks = ActivityLifecycleCallbacks()

    open inner class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Once isInitialized is true, later activities skip the CastContext lookup.
            if ((activity is TheaterActivity || activity is TheaterFragmentActivity) &&
                !isInitialized && CastUtils.safeGetCastContext(activity) != null
            ) {
                isInitialized = true
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}

    }

}
