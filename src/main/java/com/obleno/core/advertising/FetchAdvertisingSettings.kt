package com.obleno.core.advertising

import android.provider.Settings
import com.ad.core.AdvertisementSettings
import com.ad.core.AdvertisementSettings.IfaType
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import sdk.ApplicationContextHolder

/**
 * Reads the advertising id and the limit-ad-tracking flag: from Google Play services, else from
 * Fire OS settings, else the SDK's random id. Caches the result and hands it to the callback.
 */
internal class FetchAdvertisingSettings(
    private val completionBlock: (String, Boolean, IfaType) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = ApplicationContextHolder.applicationContext
        var id: String? = null
        var limited = false
        var type = IfaType.RANDOM
        if (context != null) {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                id = info.id
                limited = info.isLimitAdTrackingEnabled
                type = IfaType.GOOGLE_PLAY_SERVICES
            } catch (e: Exception) {
                val resolver = context.contentResolver
                val fireId = Settings.Secure.getString(resolver, "advertising_id")
                if (!fireId.isNullOrEmpty()) {
                    id = fireId
                    limited = Settings.Secure.getInt(resolver, "limit_ad_tracking", 0) != 0
                    type = IfaType.AMAZON_DEVICE
                }
            }
        }
        if (id.isNullOrEmpty()) {
            id = AdvertisementSettings.localAdvertisingID
            type = IfaType.RANDOM
        }
        AdvertisementSettings.updateSynchronizedCache(id, limited, type)
        completionBlock(id, limited, type)
    }
}
