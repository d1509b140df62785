/*
 * Reports a finished ad tree's result through exactly one callback call, always passing the node's
 * pair.
 */
package com.obleno.core.ads

import ad.result.AdTreeNode
import com.ad.core.adFetcher.model.Ad
import com.obleno.common.SDKError

internal class FinalResultDispatcher(
    val ads: List<Ad>,
    private val adMap: Map<String, Any>,
    private val callback: (ads: List<Ad>?,
                           adMap: Map<String, Any>?,
                           error: Error?,
                           ifaTuple: Any?) -> Unit,
    val node: AdTreeNode,
    private val nodes: List<AdTreeNode>
) {

    fun dispatch() {
        // Only one of the two needs to be non-empty, so an empty ads list with a one-entry map
        // still counts as success.
        if (ads.size > 0 || adMap.size > 0) {
            callback(ads, adMap, null, node.pair)
        } else {
            // Otherwise the first node error in list order wins, and NO_ADS is used only when no
            // node has an error.
            nodes.mapNotNull { it.error }.firstOrNull()?.let { error ->
                callback(null, null, error, node.pair)
            } ?: kotlin.run {
                callback(null, null, SDKError.buildSdkError(SDKError.SDKErrorCode.NO_ADS), node.pair)
            }
        }
    }

}
