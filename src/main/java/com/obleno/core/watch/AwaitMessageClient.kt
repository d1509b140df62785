/*
 * Suspends until a Wearable message exchange with one node finishes, yielding a Boolean or null. A
 * message listener that is handed the continuation is registered on the message client. Once that
 * registration task completes, a completion listener takes over with the node and context.
 * Cancelling the coroutine unregisters the message listener.
 */
package com.obleno.core.watch

import android.content.Context
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import adrequest.CompletionListener
import adrequest.MessageListener
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AwaitMessageClient(
    private val context: Context,
    private val node: Node,
) {
    suspend fun await(): Boolean? {
        return suspendCancellableCoroutine { continuation ->
            val messageClient = Wearable.getMessageClient(context)
            val listener = MessageListener(messageClient, continuation)
            messageClient.addListener(listener).addOnCompleteListener(
                CompletionListener(messageClient, listener, continuation, context, node),
            )
            continuation.invokeOnCancellation {
                messageClient.removeListener(listener)
            }
        }
    }
}
