/*
 * Sends one message to connected Wear nodes, blocking on each task. It sends only to nodeId when
 * that node is connected, and otherwise to each connected node. A null message goes as an empty
 * payload, and the first exception silently ends all remaining sends.
 */
package com.obleno.core.wear

import com.ad.core.wear.communication.WearableMessage
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Wearable
import marshalling.MessageUnmarshaller
import app.wear.WearableMessenger

fun WearableMessenger.sendWearableMessage(message: WearableMessage?, nodeId: String?, path: String) {
    val validatedNodes = mutableSetOf<String>()
    val nodeTask = Wearable.getNodeClient(context).connectedNodes
    val payload: ByteArray? = message?.let { MessageUnmarshaller.marshall(it) }

    try {
        Tasks.await(nodeTask).forEach { validatedNodes.add(it.id) }

        if (validatedNodes.isNotEmpty()) {
            // With nodes a and b connected, a nodeId of c or null sends to both; with no nodes,
            // nothing is sent.
            if (nodeId != null && validatedNodes.contains(nodeId)) {
                Tasks.await(Wearable.getMessageClient(context).sendMessage(nodeId, path, payload ?: ByteArray(0)))
            } else {
                validatedNodes.forEach {
                    Tasks.await(Wearable.getMessageClient(context).sendMessage(it, path, payload ?: ByteArray(0)))
                }
            }
        }
    } catch (e: Exception) {
        // Delivery failures are ignored
    }
}
