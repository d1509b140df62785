package com.welredor.android.network

import android.content.Context
import android.net.ConnectivityManager
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/** The device's connectivity, checked now and every [pollSeconds] after. */
internal class NetworkConnectivityProvider(context: Context, pollSeconds: Long = 30) {
    enum class Status {
        NOT_CONNECTED, CONNECTED;

        fun isOnline() = this != NOT_CONNECTED
    }

    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    val observable: Observable<Status> = Observable.interval(0, pollSeconds, TimeUnit.SECONDS)
        .map {
            @Suppress("DEPRECATION")
            if (connectivity?.activeNetworkInfo?.isConnected == true) Status.CONNECTED else Status.NOT_CONNECTED
        }
        .distinctUntilChanged()
}
