/*
 * Sends an analytics page event each time a client binds, rebinds or unbinds from this remote
 * media service. Dependencies are injected in onCreate before super.onCreate, so analyticsTracking
 * is set before any bind callback uses it. Each tracking call runs on an IO coroutine scope whose
 * SupervisorJob keeps one failed call from cancelling the others.
 */
package com.zensario.tsliveen.service.androidauto

import android.content.Intent
import android.os.IBinder
import com.sylavel.newskit.remotemedia.NKGoogleRemoteMediaService
import com.zensario.tsliveen.application.WDApp
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AndroidAutoTrackingService : NKGoogleRemoteMediaService() {

    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)

    @Inject
    lateinit var analyticsTracking: AnalyticsTrackingUseCase

    override fun onBind(intent: Intent?): IBinder? {
        serviceScope.launch {
            analyticsTracking.track(TrackingData.Page(LinkedHashMap()))
        }
        return super.onBind(intent)
    }

    override fun onCreate() {
        ((applicationContext) as WDApp).appComponent.autoServiceSubcomponentBuilder()
            .inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        // Cancelling the scope drops any tracking call still pending, so none runs after the
        // service is gone.
        serviceScope.cancel()
        super.onDestroy()
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        serviceScope.launch {
            analyticsTracking.track(TrackingData.Page(LinkedHashMap()))
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        serviceScope.launch {
            analyticsTracking.track(TrackingData.Page(LinkedHashMap()))
        }
        // Returning true makes the system call onRebind, not onBind, when clients bind again
        // later, so rebinds are still tracked.
        return true
    }

}
