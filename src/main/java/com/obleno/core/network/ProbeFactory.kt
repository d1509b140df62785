/*
 * Each invocation creates a fresh ProbeAdapter over the stored ProbeSource.
 */
package com.obleno.core.network

import connectivity.ProbeAdapter
import connectivity.ProbeSource

internal class ProbeFactory(private val source: ProbeSource) : () -> ProbeAdapter {

    override fun invoke() =
        ProbeAdapter(source)
}
