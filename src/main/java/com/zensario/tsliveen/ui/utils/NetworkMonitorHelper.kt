package com.zensario.tsliveen.ui.utils

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

class NetworkMonitorHelper @Inject constructor(private val appErrorMessageHandler: AppErrorMessageHandler) {

    /**
     * Returns null for a null activity, otherwise Unit.
     */
    fun showConnectionReturnToast(activity: AppCompatActivity?): Unit? =
        activity?.let(appErrorMessageHandler::showConnectionReturnToast)

    fun showNoNetworkToast(activity: AppCompatActivity?) {
        activity?.let {
            // This path skips a destroyed activity before calling the handler.
            if (!it.isDestroyed) {
                appErrorMessageHandler.showNoConnectionErrorToast(it)
            }
        }
    }

}
