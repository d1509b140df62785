/*
 * Supplies a device advertising id asynchronously as an RxJava Single, given a Context.
 */
package com.sylavel.newskit.ads

import android.content.Context

import io.reactivex.Single

interface AdInfoProvider {
    fun getAdvertisingId(context:Context):Single<String>
}
