/*
 * Rewrites a media JSON string so that its contentUrl points at a decorated stream URL built from
 * the app metadata's feature flags and URL decoration. The JSON is parsed into Media, and the
 * repository builds a decorated WDMedia. The same Media object is then serialized again with only
 * its contentUrl swapped, so title, extras and every other parsed field stay as they were.
 */
package com.wd.mobile.core.domain.player.usecase

import com.google.gson.Gson
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCase
import com.wd.mobile.core.domain.player.repository.ObleNoRepository
import com.wd.mobile.core.model.WDMedia

import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.rx2.rxSingle

class GetDecoratedMediaUseCase @Inject constructor(
    private val obleNoRepository: ObleNoRepository,
    private val getAppMetaDataUseCase: GetAppMetaDataUseCase,
    private val gson: Gson
) : UseCase<Single<String>, String> {
    override fun buildUseCase(params: String): Single<String> {
        // params is the media as JSON; the decorated stream URL replaces its contentUrl.
        return rxSingle {
            val media = gson.fromJson(params, Media::class.java)
            val metaData = getAppMetaDataUseCase.obtain()
            val decorated = obleNoRepository.createDecoratedMedia(
                WDMedia(media.contentUrl, media.title, extras = media.extras),
                metaData.featureFlags, null, null, null, null, metaData.urlDecoration
            )
            gson.toJson(media.apply { contentUrl = decorated.contentUrl })
        }
            .onErrorResumeNext {
                // Inside onErrorResumeNext, the original params is handed back unchanged, without any decoration
                // from the repository.
                Single.just(params)
            }
    }
}
