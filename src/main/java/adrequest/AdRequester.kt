package adrequest

import ad.result.AdRequestHeaders
import ad.result.AdTreeNode
import ad.result.BlockedCategoriesApplier
import ad.result.CallbackPhaser
import admanager.AdManager
import addata.AdData
import ads.report.AdDataImpl
import ads.vast.linear.Wrapper
import com.ad.core.AdvertisementSettings
import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.MacroContext
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import com.obleno.core.ads.FinalResultDispatcher
import com.obleno.core.ads.IfaLimitHandler
import com.obleno.core.ads.ProcessFinalAdTreeLauncher
import com.obleno.core.ads.ResultForwarder
import com.obleno.core.ads.VastResponseHandler
import logging.AppLogger
import obleno.core.HttpRequest
import obleno.core.Result2
import urlfiring.UrlFirer
import java.util.concurrent.Phaser

/**
 * Sends an ad request and follows its VAST response: every wrapper's ad tag is fetched in turn, each
 * response a node of a tree, and once all of them have answered the inline ads of its leaves are the
 * result (an AdManager for them from requestAds).
 */
class AdRequester(val adRequest: AdRequest) {
    /** The most ads a manager built from this request plays; 0 plays all. */
    var maxAds: Int = 0
    /** Milliseconds the latest VAST response took. */
    var elapsedTime: Long = 0
    /** The X-Paid header of the latest response that carried ads. */
    var xPaidValue: String? = null

    /** Requests the ads with the device's advertising id and limit-tracking flag. */
    fun requestAds(callback: (adManager: AdManager?, sdkError: Error?) -> Unit) {
        AdvertisementSettings.getAdvertisingSettings(IfaLimitHandler(this, MacroContext(), callback))
    }

    /**
     * Fetches the ads with the given macro context, each as the AdData a manager plays; the
     * callback's last value is the VAST XML.
     */
    fun requestAdsList(macroContext: MacroContext, callback: (List<AdData>?, Map<String, Any>?, Error?, String?) -> Unit) {
        fetchAds(macroContext) { ads, adMap, error, xml ->
            callback(ads?.map { AdDataImpl(it.id, it, emptyList()) }, adMap, error, xml as? String)
        }
    }

    /** Builds the request's URL and fetches its ads; the callback's last value is the VAST XML. */
    fun fetchAds(macroContext: MacroContext, callback: (List<Ad>?, Map<String, Any>?, Error?, Any?) -> Unit) {
        adRequest.buildUri { uri -> requestTree(uri.toString(), macroContext, callback) }
    }

    private fun requestTree(url: String, macroContext: MacroContext, callback: (List<Ad>?, Map<String, Any>?, Error?, Any?) -> Unit) {
        val root = AdTreeNode()
        val phaser = CallbackPhaser(ProcessFinalAdTreeLauncher(this, root, ResultForwarder(callback)))
        processNode(root, 1.0, phaser, macroContext, url)
    }

    /** Fetches the VAST of a node: the request's URL for the root, the ad tag for a wrapper; an inline ad is a leaf. */
    fun processNode(node: AdTreeNode, weight: Double, phaser: Phaser, macroContext: MacroContext,
                    url: String? = node.sourceInfo?.ad?.wrapper?.vastAdTagURI) {
        if (url == null) return
        phaser.register()
        val startTime = Utils.currentTimeMillis
        HttpRequest(UrlFirer.expand(url.trim(), macroContext), headers = AdRequestHeaders.constructAdRequestHeaders()).execute { _, result ->
            VastResponseHandler(this, startTime, node, macroContext, phaser, macroContext, weight)(result as Result2)
        }
    }

    /** Hands the inline ads of the tree's leaves, or the first error of its nodes, to the callback. */
    fun processFinalAdTree(node: AdTreeNode, callback: (List<Ad>?, Map<String, Any>?, Error?, Any?) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val leaves = node.leaves as List<AdTreeNode>
        val ads = leaves.mapNotNull { it.sourceInfo?.ad?.takeIf { ad -> ad.inLine != null } }
        @Suppress("UNCHECKED_CAST")
        FinalResultDispatcher(ads, emptyMap(), callback, node, node.selfAndDescendants as List<AdTreeNode>).dispatch()
    }

    fun updateXPaidValue(children: List<*>?, pair: Pair<*, *>?) {
        if (children.isNullOrEmpty()) return
        (pair?.second as? Map<*, *>)?.entries?.firstOrNull { (it.key as? String).equals("X-Paid", true) }
            ?.let { xPaidValue = it.value as? String }
    }

    fun reportError(error: Error, macroContext: MacroContext) {
        AppLogger.log(LogType.e, TAG, "ad request failed: ${(error as? SDKError)?.sdkErrorCode ?: error.message}")
    }

    fun logAdManagerCreated(adManager: AdManager) {
        AppLogger.log(LogType.d, TAG, "ad manager created with ${adManager.ads.size} ads")
    }

    companion object {
        private const val TAG = "AdRequester"

        fun addBlockedAdCategories(macroContext: MacroContext, wrapper: Wrapper?): MacroContext =
            BlockedCategoriesApplier().addBlockedAdCategories(macroContext, wrapper)
    }
}
