package com.sylavel.newskit.util

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import javax.inject.Inject

/**
 * Whether the device has a network with internet access right now; the v1 video frame asks before
 * it loads a video.
 */
class Network @Inject constructor(private val context: Application) {

    fun isOnline(): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NET_CAPABILITY_INTERNET) == true
    }
}
