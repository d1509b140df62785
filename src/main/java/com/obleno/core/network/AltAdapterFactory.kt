/*
 * Each invocation wraps the stored ConnectivitySource in a new AltTelephonySourceAdapter, and
 * nothing is cached.
 */
package com.obleno.core.network

import connectivity.AltTelephonySourceAdapter
import source.ConnectivitySource

internal class AltAdapterFactory(private val source: ConnectivitySource) : () -> AltTelephonySourceAdapter {

    override fun invoke() =
        AltTelephonySourceAdapter(source)
}
