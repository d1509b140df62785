/*
 * Each invocation builds a new TelephonySourceAdapter around the same stored source.
 */
package com.obleno.core.network

import connectivity.TelephonySource
import connectivity.TelephonySourceAdapter

internal class AdapterFactory(private val source: TelephonySource) : () -> TelephonySourceAdapter {

    override fun invoke() = TelephonySourceAdapter(source)
}
