/*
 * Turns a connectivity status into an online flag: any status except NOT_CONNECTED counts as
 * connected.
 */
package com.welredor.android.engine

import com.welredor.android.network.NetworkConnectivityProvider

internal object ConnectedStatusMapper : (NetworkConnectivityProvider.Status) -> Boolean {

    override fun invoke(it: NetworkConnectivityProvider.Status) =
        it != NetworkConnectivityProvider.Status.NOT_CONNECTED
}
