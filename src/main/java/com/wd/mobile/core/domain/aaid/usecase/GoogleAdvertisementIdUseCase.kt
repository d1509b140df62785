/*
 * Fetches the device's Google advertising id on the injected IO dispatcher, because the Play
 * services lookup blocks. A found id is returned as text and a null id yields the fixed
 * zero-filled id string below. Any exception is reported to Crashlytics and becomes an empty
 * string, so a lookup failure reaches callers as a value, not as a throw.
 */
package com.wd.mobile.core.domain.aaid.usecase

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.ext.logDebug
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GoogleAdvertisementIdUseCase @Inject constructor(
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val crashlyticsTrackingUseCase: CrashlyticsTrackingUseCase,
) {
    suspend fun getAdId(): String =
        withContext(coroutineDispatcher) {
            try {
                val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                logDebug("GoogleAdvertisementIdUseCase", "gaid: ${idInfo.id} isLimitedTracking = ${idInfo.isLimitAdTrackingEnabled}")
                if (idInfo.id != null) {
                    idInfo.id.toString()
                } else {
                    "00000000-0000-0000-0000-000000000000"
                }
            } catch (e: Exception) {
                crashlyticsTrackingUseCase.recordException(e)
                ""
            }
        }
}
