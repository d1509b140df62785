// Stand-in for the Sourcepoint consent SDK (com.sourcepoint.cmplibrary:cmplibrary 7.x, not served):
// only the members the app calls.
// There is no consent server here: a message load finds no message to show and reports the
// (empty) consent stored on the device as ready and finished.
package com.sourcepoint.cmplibrary.creation.delegate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import com.sourcepoint.cmplibrary.util.SpUtils

class SpCmpBuilder {
    var activity: Activity? = null
    var spClient: SpClient? = null
    var spConfig: SpConfig? = null
}

fun spConsentLibLazy(block: SpCmpBuilder.() -> Unit): Lazy<SpConsentLib> = lazy {
    val builder = SpCmpBuilder().apply(block)
    LocalConsentLib(checkNotNull(builder.activity), checkNotNull(builder.spClient))
}

private class LocalConsentLib(private val activity: Activity, private val client: SpClient) : SpConsentLib {
    override fun loadMessage() {
        val consents = SpUtils.userConsents(activity)
        client.onConsentReady(consents)
        client.onSpFinished(consents)
    }

    override fun loadMessage(authId: String) = loadMessage()

    override fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType) = loadMessage()

    override fun showView(view: View) {
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    override fun dispose() = Unit
}
