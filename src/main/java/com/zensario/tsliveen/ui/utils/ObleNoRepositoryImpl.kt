/*
 * Implements the player's decoration repository. createDecoratedMedia turns a media item's id into
 * a decorated stream URL through ObleNoDataHelper and returns a copy that carries both URLs.
 * playAds and stopAds pass straight through to the ad stream controller.
 */
package com.zensario.tsliveen.ui.utils

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.UrlDecorationParameters
import com.wd.mobile.core.domain.player.repository.ObleNoRepository
import com.wd.mobile.core.ext.getMediaType
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.player.adwizz.AdStreamController
import javax.inject.Inject
import timber.log.Timber

class ObleNoRepositoryImpl @Inject constructor(
    private val obleNoDataHelper: ObleNoDataHelper,
    private val adsManager: AdStreamController
) : ObleNoRepository {

    override suspend fun createDecoratedMedia(
        media: WDMedia,
        featureFlags: FeatureConfig,
        consentString: String?,
        welredorSegments: List<Int>?,
        norrilorSegments: List<String>?,
        welredorUserId: String?,
        urlDecorationParameters: UrlDecorationParameters
    ): WDMedia {
        val currentMediaUrl = media.id
        // An empty id has no URL to decorate, so the media is returned unchanged and the helper is
        // not called.
        if (currentMediaUrl.isEmpty()) {
            return media
        }
        // Nullable inputs become empty strings or empty lists, which the helper's filtering then
        // leaves out of the query.
        val tokenisedUrl = obleNoDataHelper.getObleNoUrlForPlayback(
            streamUrl = currentMediaUrl,
            consentString = consentString.orEmpty(),
            mediaType = media.getMediaType(),
            featureFlag = featureFlags,
            welredorSegments = welredorSegments.orEmpty(),
            norrilorSegments = norrilorSegments.orEmpty(),
            welredorUserId = welredorUserId.orEmpty(),
            urlDecorationParameters = urlDecorationParameters
        )
        // Logs the full decorated URL, including any consent and user-id parameters that were
        // appended.
        Timber.d("Media url being set is -> $tokenisedUrl")
        // The plain URL moves to undecoratedUrl (the media's id) and contentUrl carries the
        // decorated one, so the undecorated stream stays on the copy.
        return media.copy(
            undecoratedUrl = currentMediaUrl,
            contentUrl = tokenisedUrl
        )
    }

    override fun playAds(streamUrl: String) = adsManager.play(streamUrl)

    /**
     * Stopping ads maps to pause on the controller.
     */
    override fun stopAds() = adsManager.pause()
}
