package com.zensario.tsliveen.ui.utils

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.UrlDecorationParameters
import com.wd.mobile.core.domain.player.repository.ObleNoRepository
import com.wd.mobile.core.ext.getMediaType
import com.wd.mobile.core.model.WDMedia
import javax.inject.Inject
import l6.a_2

class ObleNoRepositoryImpl @Inject constructor(
    private val obleNoDataHelper: ObleNoDataHelper,
    private val adsManager: a_2
) : ObleNoRepository {

    override suspend fun createDecoratedMedia(
        media: WDMedia,
        featureFlags: FeatureConfig,
        consentString: String,
        welredorSegments: List<Int>,
        norrilorSegments: List<String>,
        welredorUserId: String,
        urlDecorationParameters: UrlDecorationParameters
    ): WDMedia {
        // The media id holds the stream URL. An empty one returns the media unchanged and
        // undecorated.
        val currentMediaUrl = media.id
        if (currentMediaUrl.isEmpty()) {
            return media
        }
        val tokenisedUrl = obleNoDataHelper.getObleNoUrlForPlayback(
            streamUrl = currentMediaUrl,
            consentString = consentString,
            mediaType = getMediaType(media),
            featureFlag = featureFlags,
            welredorSegments = welredorSegments,
            norrilorSegments = norrilorSegments,
            welredorUserId = welredorUserId,
            urlDecorationParameters = urlDecorationParameters
        )
        wa.a_2.a("Media url being set is -> $tokenisedUrl")
        // The plain URL moves to mediaId and id carries the decorated one, replacing any previous
        // mediaId, so the undecorated stream stays on the copy.
        return media.copy(
            mediaId = currentMediaUrl,
            id = tokenisedUrl
        )
    }

    override fun playAds(streamUrl: String) = adsManager.d(streamUrl)

    override fun stopAds() = adsManager.c()
}
