/*
 * Returns a new Api31ProbeAdapter over the stored source on API 31 or newer, and null on older
 * devices.
 */
package com.obleno.core.network

import android.os.Build
import connectivity.Api31ProbeAdapter
import connectivity.ProbeSource

internal class Api31ProbeFactory(private val source: ProbeSource) : () -> Api31ProbeAdapter? {

    override fun invoke() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Api31ProbeAdapter(source)
        } else {
            null
        }
}
