/*
 * Looks up ad providers by name in a fixed map and carries the advertising-id source; an unknown
 * name yields null.
 */
package com.sylavel.newskit.ads

import com.sylavel.newskit.ads.providers.AdProvider

open class AdManager(val adInfoProvider: AdInfoProvider, val providers: Map<String, AdProvider<*>>) {

    open fun getProvider(providerName: String): AdProvider<*>? {
        return providers[providerName]
    }
}
