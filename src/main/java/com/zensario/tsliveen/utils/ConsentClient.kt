/*
 * Adapts the Sourcepoint consent SDK's callback interface to nullable function properties that
 * callers assign. Each SDK callback forwards to its matching property and does nothing while that
 * property is null. The exception is onMessageReady, which always ignores the message. Handlers
 * must be set before the SDK fires them, because earlier calls are not replayed.
 */
package com.zensario.tsliveen.utils

import android.view.View
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import org.json.JSONObject

class ConsentClient : SpClient {
    override fun onConsentReady(consent: SPConsents) {
        onConsentReadyCallback?.invoke(consent)
    }

    var onConsentReadyCallback: ((SPConsents) -> Unit)? = null

    /**
     * With no handler set, the SDK's own action is returned unchanged. A handler may return a
     * different action in its place.
     */
    override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
        return onActionCallback?.invoke(view, consentAction) ?: consentAction
    }

    var onActionCallback: ((View, ConsentAction) -> ConsentAction)? = null

    override fun onUIFinished(view: View) {
        this.onUIFinishedCallback?.invoke(view)
    }

    var onUIFinishedCallback: ((view: View) -> Unit)? = null

    /**
     * The JSON message is dropped; native messages reach callers only through
     * onNativeMessageReady.
     */
    override fun onMessageReady(message: JSONObject) {
        // do nothing
    }

    override fun onError(error: Throwable) {
        this.onErrorCallback?.invoke(error)
    }

    var onErrorCallback: ((Throwable) -> Unit)? = null

    override fun onNoIntentActivitiesFound(url: String) {
        this.onNoIntentActivitiesFoundCallback?.invoke(url)
    }

    var onNoIntentActivitiesFoundCallback: ((String) -> Unit)? = null

    override fun onNativeMessageReady(
        message: MessageStructure,
        messageController: NativeMessageController
    ) {
        this.onNativeMessageReadyCallback?.invoke(message, messageController)
    }

    var onNativeMessageReadyCallback: ((MessageStructure, NativeMessageController) -> Unit)? = null

    override fun onSpFinished(sPConsents: SPConsents) {
        this.onSpFinishedCallback?.invoke(sPConsents)
    }

    var onSpFinishedCallback: ((SPConsents) -> Unit)? = null

    override fun onUIReady(view: View) {
        this.onUIReadyCallback?.invoke(view)
    }

    var onUIReadyCallback: ((View) -> Unit)? = null
}
