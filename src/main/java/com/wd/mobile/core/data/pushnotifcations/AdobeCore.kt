/*
 * Hooks Adobe Mobile Core lifecycle tracking into every activity of the app.
 * registerActivityLifecycle adds a callback that starts a lifecycle session on each resume and
 * pauses it on each pause. The other callbacks do nothing.
 */
package com.wd.mobile.core.data.pushnotifcations

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adobe.marketing.mobile.MobileCore

import javax.inject.Inject

class AdobeCore @Inject constructor(var application: Application) {
    fun registerActivityLifecycle() {
        // Each call registers another callback, so calling it twice sends every start and pause
        // twice.
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityResumed(activity: Activity) {
                    MobileCore.setApplication(application)
                    // Passing null sends no extra context data with the lifecycle start.
                    MobileCore.lifecycleStart(null)
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityPaused(activity: Activity) {
                    MobileCore.lifecyclePause()
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }
            },
        )
    }
}
