package com.wd.mobile.frames.common.views.player.mapper

import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.core.domain.analytics.entities.PlayerTrackingInfoEntity
import javax.inject.Inject

/**
 * A missing id or page name becomes "". A missing duration or release date becomes 0.
 */
class AnalyticsDataToDomainMapper @Inject constructor() {

    fun mapToDomain(
        mediaAction: String,
        media: Media,
        pageTrackingInfo: Map<String, String>,
        trackingFromMinibar: Boolean
    ): PlayerTrackingInfoEntity {
        return PlayerTrackingInfoEntity(
            mediaAction = getMediaAction(mediaAction, media),
            mediaId = media.id ?: "",
            mediaName = media.title.text,
            mediaShowType = getMediaShowType(media),
            mediaDuration = media.duration ?: 0,
            mediaOffset = media.startDateTimeUTC ?: 0,
            pageName = pageTrackingInfo[PAGE_NAME] ?: "",
            pagePosition = getMediaPosition(trackingFromMinibar, pageTrackingInfo[PAGE_NAME] ?: "")
        )
    }

    /**
     * The given action is kept only for "audio play". Any other value is reported as pause for
     * catch-up media and as stop otherwise.
     */
    private fun getMediaAction(mediaAction: String, media: Media): String {
        return if (mediaAction != MEDIA_ACTION_PLAY) {
            getMediaActionType(media)
        } else {
            mediaAction
        }
    }

    private fun getMediaActionType(media: Media): String {
        val type = media.extras[MEDIA_TYPE] as? String
        return when {
            type == MEDIA_TYPE_CATCHUP -> MEDIA_ACTION_PAUSE
            else -> MEDIA_ACTION_STOP
        }
    }

    /**
     * Media whose extras have no "type" entry, or any value other than "catchup", counts as live.
     */
    private fun getMediaShowType(media: Media): String {
        val type = media.extras[MEDIA_TYPE] as? String
        return when {
            type == MEDIA_TYPE_CATCHUP -> MEDIA_SHOW_CATCHUP
            else -> MEDIA_SHOW_LIVE
        }
    }

    /**
     * For example, "home" gives "home page". A missing page name gives " page".
     */
    private fun getMediaPosition(fromMinibar: Boolean, pageName: String): String {
        return if (fromMinibar) MEDIA_POSITION_MINIBAR else "$pageName page"
    }

    companion object {
        const val MEDIA_ACTION_PLAY = "audio play"
        const val MEDIA_ACTION_PAUSE = "audio pause"
        const val MEDIA_ACTION_STOP = "audio stop"
        const val MEDIA_SHOW_CATCHUP = "catch up show"
        const val MEDIA_SHOW_LIVE = "live show"
        const val MEDIA_TYPE = "type"
        const val MEDIA_TYPE_CATCHUP = "catchup"
        const val PAGE_NAME = "page_name"
        const val MEDIA_POSITION_MINIBAR = "audio minibar"
    }
}
