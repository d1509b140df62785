/*
 * Maps a connectivity status to a flag that is false only for NOT_CONNECTED; every other status
 * counts as connected.
 */
package com.welredor.android.engine

import com.welredor.android.network.NetworkConnectivityProvider

internal object IsConnectedStatus : (NetworkConnectivityProvider.Status) -> Boolean {
    override fun invoke(it: NetworkConnectivityProvider.Status) = it != NetworkConnectivityProvider.Status.NOT_CONNECTED
}
