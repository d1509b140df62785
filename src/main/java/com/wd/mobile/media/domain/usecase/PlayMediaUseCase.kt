/*
 * Starts playback of a requested media item, running on the IO dispatcher inside safeCall so the
 * outcome comes back as a Result. The request's source is recorded first. Live media with ads
 * enabled is decorated with consent, segment, user and contextual keyword data, handed to the ads
 * repository, then played in its decorated form. Any other media is played as is and resumed from
 * its bookmark when the saved position lies inside the media's duration.
 */
package com.wd.mobile.media.domain.usecase

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository
import com.wd.mobile.core.domain.player.repository.ObleNoRepository
import com.wd.mobile.core.domain.sharepreference.usecase.GetConsentStringUseCase
import com.wd.mobile.core.ext.duration
import com.wd.mobile.core.ext.getMediaType
import com.wd.mobile.core.ktx.Result
import com.wd.mobile.core.ktx.safeCall
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.media.data.datasource.MediaActionSource
import com.wd.mobile.media.data.repo.MediaRepository
import com.wd.mobile.marketing.domain.norrilor.repository.NorrilorRepository
import com.wd.mobile.media.domain.model.PlayMediaParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull

class PlayMediaUseCase @Inject constructor(
    private val mediaRepository: MediaRepository,
    private val obleNoRepository: ObleNoRepository,
    private val getMediaPlaybackUseCase: GetMediaPlaybackUseCase,
    private val mediaActionSource: MediaActionSource,
    private val appMetaDataUseCase: GetAppMetaDataUseCase,
    private val getConsentStringUseCase: GetConsentStringUseCase,
    private val welredorRepository: WelredorRepository,
    private val norrilorRepository: NorrilorRepository,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun execute(mediaParams: PlayMediaParams): Result<Unit> = safeCall(coroutineDispatcher) {
        val appMetaData = appMetaDataUseCase.obtain()
        // The adsProvider flag, together with the media type, decides which branch runs.
        val isAdsEnabled = appMetaData.featureFlags.adsProvider
        val media = mediaParams.media

        // Recorded before branching, so both playback paths log the source.
        mediaActionSource.record(mediaParams.source)

        if (media.getMediaType() is MediaType.Live && isAdsEnabled) {
            val featureFlags = appMetaData.featureFlags

            val consentString = getConsentStringUseCase.obtain()
            val segmentKeywords = welredorRepository.getWelredorSegments()
            val userId = welredorRepository.getWelredorUserId()
            // Only the keys of the contextual metadata are sent as keywords, and the values are
            // dropped.
            val contextualKeywords = norrilorRepository.getMetadata().keys.toList()
            val urlDecoration = appMetaData.urlDecoration

            // Create decorated media.
            val decoratedMedia = obleNoRepository.createDecoratedMedia(
                media = media,
                featureFlags = featureFlags,
                consentString = consentString,
                welredorSegments = segmentKeywords,
                norrilorSegments = contextualKeywords,
                welredorUserId = userId,
                urlDecorationParameters = urlDecoration
            )

            // Pass the decorated content URL to the ObleNo repository.
            obleNoRepository.playAds(decoratedMedia.contentUrl)

            // Prepare the decorated media for playback.
            mediaRepository.play(decoratedMedia)
        } else {
            // The bookmark is read before play. firstOrNull yields null if the flow completes
            // without emitting, and in that case the seek is skipped.
            val bookmark = getMediaPlaybackUseCase.observe(media.id).firstOrNull()

            mediaRepository.play(media)

            if (bookmark != null) {
                // A position at or past the end restarts from 0. For example, a 120,000 ms
                // bookmark on 90,000 ms media seeks to 0, while a 30,000 ms bookmark seeks to
                // 30,000.
                val newPosition = if (bookmark.position < media.duration()) {
                    bookmark.position
                } else 0L
                // The seek is issued after play, so it targets the media just passed to the
                // repository.
                mediaRepository.seek(newPosition)
            }
        }
    }

}
