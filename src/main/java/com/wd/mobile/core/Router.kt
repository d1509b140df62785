package com.wd.mobile.core

import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.core.data.video.model.VideoDto
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity

/**
 * Lets core code ask for the fullscreen player through an implementation it is given.
 */
interface Router {
    fun expandFullscreenPlayer()

    /** Opens the full screen player theater on the given screen. */
    fun expandFullscreenPlayer(theaterId: String, screenId: String)

    /** The app metadata as last loaded; null before it is. */
    val appMetadataResult: AppMetaDataEntity?

    fun openVideo(video: VideoDto)

    fun openTvPlayer(videoId: String, analytics: List<AnalyticsDto>)

    fun openRecentlyPlayed(theaterId: String, screenId: String)

    fun openSleepTimer(theaterId: String, screenId: String)

    fun openSettingsScreen()

    fun openLiveGamesScreen()

    fun closeScreen()
}
