/*
 * Sends a capability request message to one wearable node, addressed by the node's id, through a
 * new messenger on each call.
 */
package com.obleno.core.watch

import android.content.Context
import com.google.android.gms.wearable.Node
import app.wear.WearableMessenger

internal class RequestTapTapCapability(
    private val context: Context,
    private val node: Node,
) {
    suspend fun request() {
        val messenger = WearableMessenger(context)
        messenger.sendMessage("/get_watch-tap-tap_capability", node.id)
    }
}
