/*
 * Stores, reads and clears a pending deep-link route string.
 */
package com.wd.mobile.core.domain.deeplink.repository

interface DeepLinkJourneyRepo {
    suspend fun saveDeepLinkJourney(deepLinkRoute: String)
    fun getDeepLinkJourney(): String?
    fun cleanDeepLinkJourney()
}
