/*
 * Fetches the RemoteWorkManager for the context and turns an IllegalStateException into a logged
 * error and a null result. Callers must therefore cope with having no work manager.
 */
package com.obleno.mercury.wiring

import android.content.Context
import androidx.work.multiprocess.RemoteWorkManager
import logging.Logger

class RemoteWorkManagerProvider(private val context: Context) : () -> RemoteWorkManager? {

    override operator fun invoke(): RemoteWorkManager? = try {
        RemoteWorkManager.getInstance(context)
    } catch (ex: IllegalStateException) {
        Logger.e(
            "MercuryPluginDependencies",
            "error using RemoteWorkManager. Please ensure your work manager configuration is setup correctly. ",
            ex
        )
        // log and return null if we can't use it.
        null
    }
}
