/*
 * Wraps AppErrorMessageHandler for connectivity notices: toasts when the network is lost or comes
 * back, and a no-content dialog whose retry button calls back into the screen. A null activity
 * skips the toasts, and dismissChecker closes whichever dialog the shared handler shows.
 */
package com.zensario.tsliveen.ui.utils

import androidx.appcompat.app.AppCompatActivity
import com.wd.mobile.core.domain.appmetadata.entity.MessageEntity
import com.zensario.tsliveen.ui.player.DialogViewListener

import javax.inject.Inject

class NetworkMonitorHelper @Inject constructor(private val appErrorMessageHandler: AppErrorMessageHandler) {

    /**
     * Returns null for a null activity and Unit otherwise.
     */
    fun showConnectionReturnToast(activity: AppCompatActivity?): Unit? =
        activity?.let(appErrorMessageHandler::showConnectionReturnToast)

    fun showNoNetworkToast(activity: AppCompatActivity?) {
        activity?.let {
            // A destroyed activity is skipped here, before the handler runs its own activity
            // check.
            if (!it.isDestroyed) {
                appErrorMessageHandler.showNoConnectionErrorToast(it)
            }
        }
    }

    /** Shows the no-network notice; its retry button calls [callback]. */
    fun showNoNetworkView(coordinatorLayout: AppCompatActivity, noNetworkText: MessageEntity?, callback: Callback) {
        // Installed before the dialog is shown so the dialog receives it; it replaces the
        // handler's listener for all later dialogs too.
        appErrorMessageHandler.setDialogViewListener(object : DialogViewListener {
            override fun onPositiveButtonClick(type: Any) = callback.reCheckConnection()
        })
        appErrorMessageHandler.showNoContentErrorView(coordinatorLayout)
    }

    fun dismissChecker() = appErrorMessageHandler.dismissDialogView()

    /** A screen that can check the connection again. */
    interface Callback {
        fun reCheckConnection()
    }
}
