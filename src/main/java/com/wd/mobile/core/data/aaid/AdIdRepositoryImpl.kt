/*
 * Reads the advertising ID from Google Play services on each subscription, on the IO scheduler,
 * and emits it as a Single.
 */
package com.wd.mobile.core.data.aaid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.wd.mobile.core.domain.aaid.AdIdRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AdIdRepositoryImpl(
    private val context: Context
): AdIdRepository {

    override fun getAAID(): Single<String> {
        return Single.fromCallable {
            // A null ID makes !! throw, so the Single errors instead of emitting.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id!!
        }.subscribeOn(Schedulers.io())
    }

}
