/*
 * Wraps a final ad tree processing request as a no-argument function that starts the work on the
 * main dispatcher and returns without waiting for it.
 */
package com.obleno.core.ads

import ad.result.AdTreeNode
import adrequest.AdRequester
import com.ad.core.adFetcher.model.Ad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ProcessFinalAdTreeLauncher(
    private val fetcher: AdRequester,
    private val node: AdTreeNode,
    private val callback: (ads: List<Ad>?,
                           adMap: Map<String, Any>?,
                           error: Error?,
                           ppid: Any?) -> Unit
) : () -> Boolean {
    override fun invoke(): Boolean {
        CoroutineScope(Dispatchers.Main).launch {
            fetcher.processFinalAdTree(node, callback)
        }
        // True is returned before processFinalAdTree runs, and the new scope is not kept, so the
        // launched job cannot be cancelled from here.
        return true
    }
}
