package com.zensario.tsliveen.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import dagger.android.AndroidInjection

/**
 * Injects every [Injectable] activity as it is created, through the application's
 * dagger.android injector map (WDApp.androidInjector()).
 */
class DependencyInjector<T : Application> {

    fun init(application: T) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is Injectable) {
                    AndroidInjection.inject(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
