/*
 * Fills a Uri builder with the query parameters for a watch ad request, then hands it to the
 * helper to finish and report the result through the callback. Tracking fields go in first. The
 * call then suspends for the topics id pair before adding topics and watch capability data.
 */
package com.obleno.core.watch

import android.net.Uri
import adrequest.AdRequest
import com.ad.core.AdvertisementSettings
import kotlinx.coroutines.Deferred

internal class BuildUriAction(
    private val helper: AdRequest,
    private val builder: Uri.Builder,
    private val listenerId: String,
    private val limitAdTracking: Boolean,
    private val ifaType: AdvertisementSettings.IfaType,
    private val deferredIds: Deferred<Pair<String, String>>,
    private val flags: Int,
    private val capabilityEnabled: Boolean?,
    private val callback: Function1<String?, Unit>,
) {
    suspend fun run() {
        builder.appendQueryParameter(WatchQueryParam.LISTENER_ID.key, listenerId)
        // The Boolean goes into the query as "1" or "0".
        val limitTracking = if (limitAdTracking) "1" else "0"
        builder.appendQueryParameter(WatchQueryParam.LIMIT_AD_TRACKING.key, limitTracking)
        builder.appendQueryParameter(WatchQueryParam.IFA_TYPE.key, ifaType.rawValue)
        val ids = deferredIds.await()
        helper.appendTopicsParams(builder, ids)
        helper.addWatchCapabilityInfo(builder, flags, capabilityEnabled)
        // Only for the AMAZON_DEVICE IFA type is the listener id also sent as the IFA parameter.
        if (ifaType == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
            builder.appendQueryParameter(WatchQueryParam.IFA.key, listenerId)
        }
        helper.completeUriBuild(builder, limitAdTracking, listenerId, callback)
    }
}
