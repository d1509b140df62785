/*
 * Gathers what a watch ad request URI needs and builds it on the main thread. Cached advertising
 * info and topics load concurrently inside one scope, while the watch opportunity flags are read
 * in the meantime. Only the advertising info is awaited here.
 */
package com.obleno.core.watch

import android.net.Uri
import adrequest.AdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class UriBuildCoroutine(
    private val helper: AdRequest,
    private val builder: Uri.Builder,
    private val callback: Function1<String?, Unit>,
) {
    suspend fun run() {
        coroutineScope {
            val cachedDeferred = async(block = { CachedAdvertisingFetcher().fetch() })
            val ids = async(block = { TopicsFetcher(helper).fetch() })
            val (flags, enabled) = helper.watchOpportunityInfo()
            val advInfo = cachedDeferred.await()
            // The topics deferred is passed on unawaited, and BuildUriAction awaits it on the main
            // dispatcher.
            withContext(block = {
                val listenerId = advInfo.component1()
                val limitAdTracking = advInfo.component2()
                val ifaType = advInfo.component3()
                BuildUriAction(helper, builder, listenerId, limitAdTracking, ifaType, ids, flags, enabled, callback).run()
            }, context = Dispatchers.Main)
        }
    }
}
