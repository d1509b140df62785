/*
 * Contract for building a decorated media item from consent, segment, user-id and URL-decoration
 * inputs, and for starting and stopping ads.
 */
package com.wd.mobile.core.domain.player.repository

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.UrlDecorationParameters
import com.wd.mobile.core.model.WDMedia

interface ObleNoRepository {

    /**
     * The segment lists, consent string and user id are nullable, so implementations must handle
     * them being absent.
     */
    suspend fun createDecoratedMedia(
        media: WDMedia,
        featureFlags: FeatureConfig,
        consentString: String?,
        welredorSegments: List<Int>?,
        norrilorSegments: List<String>?,
        welredorUserId: String?,
        urlDecorationParameters: UrlDecorationParameters
    ): WDMedia

    fun playAds(xmlCompanionId: String)

    fun stopAds()
}
