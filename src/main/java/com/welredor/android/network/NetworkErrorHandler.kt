package com.welredor.android.network

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.delay

/** Runs a network call once the device is online, checking again every [pollMillis]. */
internal class NetworkErrorHandler(context: Context, private val pollMillis: Long = 30_000) {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    suspend fun <T> retryWhenConnected(call: suspend () -> T): T {
        @Suppress("DEPRECATION")
        while (connectivity?.activeNetworkInfo?.isConnected == false) delay(pollMillis)
        return call()
    }
}
