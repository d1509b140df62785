/*
 * Blocks on the Wearable node query and returns the connected nodes, or null on any exception.
 */
package com.obleno.core.wear

import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Wearable
import app.wear.WearableMessenger

fun WearableMessenger.connectedNodesBlock() =
    try {
        Tasks.await(Wearable.getNodeClient(context).connectedNodes)
    } catch (e: Exception) {
        null
    }
