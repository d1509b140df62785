/*
 * Adapts a four-argument result callback so that its last argument is replaced by the first
 * element of the incoming pair, cast to String.
 */
package com.obleno.core.ads

import com.ad.core.adFetcher.model.Ad

// Intercepts the pair and forwards its first element through the callback.
internal class ResultForwarder(private val callback: (ads: List<Ad>?,
                                                      adMap: Map<String, Any>?,
                                                      error: Error?,
                                                      ifaTuple: Any?) -> Unit): (List<Ad>?,
                                                                                 Map<String, Any>?,
                                                                                 Error?,
                                                                                 Any?) -> Unit {

    override fun invoke(ads: List<Ad>?,
                        adMap: Map<String, Any>?,
                        error: Error?,
                        ifaTuple: Any?) {
        // A null tuple gives null, and Pair("x", "y") forwards "x".
        val first = (ifaTuple as Pair<*, *>?)?.first as String?
        ads?.let {
            // Any non-null ads list, even an empty one, counts as success, and the incoming error
            // is dropped.
            callback(ads, adMap, null, first)
        } ?: kotlin.run {
            // With null ads the map is discarded too, and only the error goes on.
            callback(null, null, error, first)
        }
    }

}
