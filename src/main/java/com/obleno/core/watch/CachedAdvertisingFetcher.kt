package com.obleno.core.watch

import com.ad.core.AdvertisementSettings

internal class CachedAdvertisingFetcher {
    /**
     * Suspends until cached advertising info is ready; exceptions reach the caller.
     */
    suspend fun fetch(): AdvertisementSettings.Advertising {
        // getCachedAdvertisingSuspendable is compiled with an extra Continuation parameter
        return AdvertisementSettings.getCachedAdvertisingSuspendable()
    }
}
