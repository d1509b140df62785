/*
 * Reads the events cache size limit from the SDK configuration as maxCachedEvents.
 */
package com.welredor.android.engine

import com.welredor.android.config.api.model.SdkConfiguration

internal object EventsCacheSizeSelector : (SdkConfiguration) -> Int {

    override fun invoke(it: SdkConfiguration) =
        it.eventsCacheSizeLimit
}
