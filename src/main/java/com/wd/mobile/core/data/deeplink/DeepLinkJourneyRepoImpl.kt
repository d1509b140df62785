/*
 * Keeps one deep-link journey string in memory: saving overwrites it, getting returns it, and
 * cleaning resets it.
 */
package com.wd.mobile.core.data.deeplink

import com.wd.mobile.core.domain.deeplink.repository.DeepLinkJourneyRepo

class DeepLinkJourneyRepoImpl : DeepLinkJourneyRepo {

    /**
     * Lives only as long as this instance.
     */
    private var deepLinkData: String = ""

    override fun cleanDeepLinkJourney() {
        deepLinkData = ""
    }

    override fun getDeepLinkJourney(): String {
        return deepLinkData
    }

    override suspend fun saveDeepLinkJourney(deepLinkJourney: String) {
        deepLinkData = deepLinkJourney
    }
}
