/*
 * Keeps the most recently resumed activity once registered as lifecycle callbacks; only
 * onActivityResumed acts, and the reference is weak, so reads can return null after collection.
 */
package com.wd.mobile.core.data.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ForegroundActivityRepository @Inject constructor() : Application.ActivityLifecycleCallbacks {

	/**
	 * Never cleared on pause or destroy, so it keeps the last resumed activity until another
	 * resumes or it is collected.
	 */
	var foregroundActivity by weakRef<Activity>()

	override fun onActivityResumed(activity: Activity) {
		foregroundActivity = activity
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

	override fun onActivityStarted(activity: Activity) {}

	override fun onActivityPaused(activity: Activity) {}

	override fun onActivityStopped(activity: Activity) {}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

	override fun onActivityDestroyed(activity: Activity) {}
}
