package com.wd.mobile.core.data.aaid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.wd.mobile.core.domain.aaid.AdIdRepository
import io.reactivex.i0.a
import io.reactivex.y

class AdIdRepositoryImpl(
    private val context: Context
): AdIdRepository {

    /**
     * getAdvertisingIdInfo blocks while it queries Play services and throws if called on the main
     * thread, so this lookup must stay off it.
     */
    override fun getAAID(): y<String> {
        return y.m {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        }.v(a.c())
    }

}
