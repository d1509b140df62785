package com.zensario.tsliveen.application.metadata.helper

import com.zensario.tsliveen.utils.NewsKitAppProvider
import com.wd.mobile.core.data.appmetadata.models.ProfileUrlsDto
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppMetadataHelper
@Inject
constructor(
    private var newsKitAppProvider: NewsKitAppProvider,
) : MetadataHelper {

    // Runs on the io scheduler. Completes empty when the app has no metadata or no profile
    // authentication block.
    override fun getProfileUrls(): Maybe<ProfileUrlsDto> =
        newsKitAppProvider.getWDNewsKitApp()
            .subscribeOn(Schedulers.io())
            .flatMapMaybe { app -> app.metadata?.profileAuthentication?.let { Maybe.just(it) } ?: Maybe.empty() }
}
