/*
 * Implements AdInfoProvider without any lookup, emitting an empty id immediately on subscription.
 */
package com.sylavel.newskit.ads

import android.content.Context

import io.reactivex.Single

object StubAdInfoProvider : AdInfoProvider {
    override fun getAdvertisingId(context: Context): Single<String> {
        return Single.just("")
    }
}
