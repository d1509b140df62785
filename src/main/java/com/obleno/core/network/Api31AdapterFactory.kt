/*
 * Creates an Api31TelephonySource over the stored source only on API 31 (Android S) or newer, and
 * older devices get null.
 */
package com.obleno.core.network

import android.os.Build
import connectivity.Api31TelephonySource
import connectivity.TelephonySource

internal class Api31AdapterFactory(private val source: TelephonySource) : () -> Api31TelephonySource? {

    override fun invoke() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Api31TelephonySource(source)
        } else {
            null
        }
}
