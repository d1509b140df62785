/*
 * Handles the response to one VAST request for a node of the ad tree. It records the elapsed time,
 * then either attaches an error to the node or parses the ads and starts processing each one as a
 * child node. Each call deregisters one party from the shared phaser when it finishes, even if
 * parsing throws, so that waiters on the phaser can advance. Child processing gets the same phaser
 * and weight, plus a macro context extended with the wrapper's blocked categories.
 */
package com.obleno.core.ads

import ad.result.AdOnlyResult
import ad.result.AdTreeNode
import ad.result.ErrorResult
import ads.vast.linear.VastResponse
import adrequest.AdRequester
import com.ad.core.macro.MacroContext
import com.obleno.common.SDKError
import com.obleno.common.Utils
import obleno.core.Result2
import java.util.concurrent.Phaser

internal class VastResponseHandler(private val fetcher: AdRequester,
                          private val startTime: Long,
                          private val node: AdTreeNode,
                          private val macroContext: MacroContext,
                          private val phaser: Phaser,
                          private val macroContext2: MacroContext,
                          private val weight: Double): (Result2) -> Unit{

    override fun invoke(response: Result2) {
        // Elapsed time is stored on the shared fetcher, so each response overwrites the previous
        // value.
        fetcher.elapsedTime = Utils.currentTimeMillis - startTime

        try {
            if (response is Result2.Failure) {
                // A failure that is not an SDKError is replaced by an UNDEFINED error, so the node
                // error is always an SDKError.
                val error = (response.failure as? SDKError) ?: SDKError.buildSdkError(SDKError.SDKErrorCode.UNDEFINED)
                node.error = error
                fetcher.reportError(error, macroContext)
            } else {
                // On success the result is a pair whose first element is the VAST XML
                val responseStr = (response.success as Pair<*, *>?)?.first as String?
                if (responseStr != null) {

                    val vastResponse = VastResponse.Builder()
                        .vastXMLContentString(responseStr)
                        .build()

                    // The whole success pair is kept on the node, because updateXPaidValue below
                    // reads it.
                    node.pair = response.success as Pair<String?, String?>?

                    if (vastResponse != null) {
                        val errorList = vastResponse.errorList
                        val adList = vastResponse.ads

                        // save the errors if any
                        errorList?.let { errors ->
                            val sourceInfo = node.sourceInfo
                            // VAST errors go onto existing source info, or into a new ErrorResult
                            // when the node has none.
                            if (sourceInfo != null) {
                                sourceInfo.errors = errors
                            } else {
                                node.sourceInfo = ErrorResult(errors)
                            }
                        }
                        adList?.let { ads ->
                            val children = ArrayList<AdTreeNode>(ads.size)
                            // Each ad becomes one child whose parent is this node, so every
                            // response with ads adds one level to the tree.
                            ads.forEach { ad ->
                                val child = AdTreeNode()
                                child.parent = node
                                child.sourceInfo = AdOnlyResult(ad)
                                children.add(child)
                            }
                            node.children = children
                            fetcher.updateXPaidValue(node.children, node.pair)

                            // Process the children.
                            node.children?.forEach { child ->

                                // get the wrapper
                                val wrapper = child.sourceInfo?.ad?.wrapper

                                // Each child is processed with this handler's weight and phaser,
                                // and its macros come from macroContext2 plus its wrapper's
                                // blocked categories; errors here are still reported with
                                // macroContext.
                                fetcher.processNode(child, weight, phaser,
                                    AdRequester.addBlockedAdCategories(macroContext2, wrapper))
                            }
                        }
                        // Errors alone or ads alone are enough to skip this error, and a non-null
                        // but empty ads list also skips it.
                        if (errorList == null && adList == null) {
                            // no ads and no errors in the VAST
                            val error = SDKError.buildSdkError(SDKError.SDKErrorCode.NO_ADS_OR_ERRORS_IN_VAST)
                            node.error = error
                            fetcher.reportError(error, macroContext)
                        }
                    } else {
                        // could not parse
                        val error = SDKError.buildSdkError(SDKError.SDKErrorCode.PARSING_ERROR)
                        node.error = error
                        fetcher.reportError(error, macroContext)
                    }
                } else {
                    // no response string; can't continue
                    val error = SDKError.buildSdkError(SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE)
                    node.error = error
                    fetcher.reportError(error, macroContext)
                }
            }
        } finally {
            // This runs on every path, including exceptions, so the phaser party is released
            // exactly once per call.
            phaser.arriveAndDeregister()
        }
    }
}
