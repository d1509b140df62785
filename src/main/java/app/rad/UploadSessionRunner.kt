/*
 * Checks for a cellular, Wi-Fi or Ethernet connection, launches an upload task for each queued
 * batch whose retry time has come, and reposts itself on UploadSessionManager's main-thread
 * handler. The delay in seconds is the shortest wait until any batch's next retry slot, starting
 * from 10000; offline it retries after 10000 ms. Reposting stops once the batch list is empty.
 */
package app.rad

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import com.obleno.core.rad.RadUploadTask
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadSessionRunner: Runnable{
    override fun run() {
        var networkActive = false

        // verify if network is active if not skip sessions tries to upload
        UploadSessionManager.appContext?.let {
            // A null context leaves networkActive false, so the offline branch runs.
            val cm = it.getSystemService(ConnectivityManager::class.java)

            val activeNetwork: Network? = cm?.activeNetwork
            val networkCapabilities = cm?.getNetworkCapabilities(activeNetwork)

            // Only these three transports count; no capabilities or none of them means offline.
            networkActive = networkCapabilities?.let { networkCapabilitysIf ->
                when {
                    networkCapabilitysIf.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilitysIf.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    networkCapabilitysIf.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } ?: false
        }


        if (networkActive) {
            // if there are sessions to upload
            // for every session check the time to upload if currentTimestamp >= enqueuedAt + (retryTimePeriodBase ^ attempts)
            var nextHandlerTime = 10000L

            UploadSessionManager.uploadSessions.forEach { session ->
                val currentUnix = Utils.currentTimeMillis / 1000
                // With base 10, retryCount 0 gives enqueuedAt + 1, 1 gives + 10, 2 gives + 100
                // seconds.
                val eachSessionUploadAt = session.enqueuedAt + Math.pow(UploadSessionManager.retryTimePeriodBase.toDouble(), session.retryCount.toDouble()).toLong()

                // add waiting time for next upload session if any not uploaded

                val sessionWaitingTime = Math.pow(UploadSessionManager.retryTimePeriodBase.toDouble(), (session.retryCount + 1).toDouble()).toLong()
                // Example: retryCount 0, enqueued at 1000, now 1003: 10 + 1000 - 1003 = 7, so the
                // next run is in 7 seconds.
                val diffSessionProcesTime = sessionWaitingTime + session.enqueuedAt - currentUnix
                if (diffSessionProcesTime < nextHandlerTime) {
                    nextHandlerTime = diffSessionProcesTime
                    // A passed slot would give a zero or negative delay, so 100 is used, which the
                    // post below turns into 100000 ms.
                    if (diffSessionProcesTime <= 0) {
                        nextHandlerTime = 100
                    }
                }

                if (currentUnix >= eachSessionUploadAt) {
                    // we are in the session runner interval time to try and make the request
                    if (session.job == null) {
                        // The null check keeps one launch per batch across passes; cleanup cancels
                        // this stored job.
                        session.job = CoroutineScope(Dispatchers.IO).launch { RadUploadTask(session)() }
                    }
                }
            }

            // An empty list ends the cycle until something calls run again, as updateRunner does.
            if (UploadSessionManager.uploadSessions.size > 0) {
                UploadSessionManager.handler.postDelayed(
                    this,
                    nextHandlerTime * 1000
                )
            }
        } else {
            AppLogger.log(LogType.e, "UploadSession", "no internet connection")
            if (UploadSessionManager.uploadSessions.size > 0) {
                UploadSessionManager.handler.postDelayed(
                    this,
                    10000
                )
            }
        }
    }
}
