/*
 * Asks the helper whether a wearable node supports the tap-tap capability, turning any thrown
 * Exception into null instead of propagating it.
 */
package com.obleno.core.watch

import android.content.Context
import com.google.android.gms.wearable.Node
import adrequest.AdRequest

internal class QueryTapTapCapability(
    private val helper: AdRequest,
    private val context: Context,
    private val node: Node,
) {
    suspend fun query(): Boolean? {
        return try {
            helper.queryWatchTapTapCapability(context, node)
        } catch (e: Exception) {
            null
        }
    }
}
