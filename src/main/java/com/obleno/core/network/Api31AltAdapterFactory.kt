/*
 * Builds an Api31AltTelephonySource from the stored source only on API 31 (Android S) or newer,
 * and older devices get null.
 */
package com.obleno.core.network

import android.os.Build
import connectivity.Api31AltTelephonySource
import source.ConnectivitySource

internal class Api31AltAdapterFactory(private val source: ConnectivitySource) : () -> Api31AltTelephonySource? {

    override fun invoke() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Api31AltTelephonySource(source)
        } else {
            null
        }
}
