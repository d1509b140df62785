package com.welredor.android.thirdparty

import com.welredor.android.engine.QueryEngine
import io.reactivex.Completable

/**
 * Would send the user's stored segments ([userId, segment ids]) to third-party data
 * providers; no provider is configured in the app or served by the workspace stand-in.
 */
internal class ThirdPartyDataEventProcessor {
    fun process(userSegments: Pair<String, List<Int>>, engine: QueryEngine): Completable = Completable.complete()
}
