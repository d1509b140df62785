/*
 * Turns media playback events into flat string maps of analytics parameters. mapMediaItem serves
 * audio MediaItems: it reads extension properties such as mediaType, durationShow, startTimeShow
 * and isFromMinibar, takes the page name from the caller's page tracking map and asks the injected
 * PlaybackProgressCalculator for a progress percentage. map serves video from raw values and
 * computes the percentage itself. Both paths share formatTime for HH:MM:SS strings and
 * formatSegment for quarter buckets. The class keeps no state of its own, but live segments depend
 * on the current wall-clock time.
 */
package com.wd.mobile.core.domain.analytics.mapper

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_BC_MEDIA_PLAYER_VALUE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_ACTION_KEY
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_AUDIO_TYPE_VALUE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_DURATION_KEY
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_ID_KEY
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_NAME_KEY
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_OFFSET_KEY
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_PAUSE_VALUE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_PLAYER_KEY
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_PLAYER_VALUE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_PLAY_AUTOMATED_VALUE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_PLAY_VALUE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_POSITION_KEY
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_POSITION_MINIBAR_VALUE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_SEGMENT_KEY
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_SHOW_CATCH_UP_VALUE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_SHOW_KEY
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_SHOW_LIVE_VALUE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_SHOW_PODCAST_VALUE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_STOP_VALUE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_TYPE_KEY
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_MEDIA_VIDEO_TYPE_VALUE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_PAGE_NAME_KEY
import com.wd.mobile.core.domain.analytics.model.Action
import com.wd.mobile.core.ext.durationShow
import com.wd.mobile.core.ext.isFromMinibar
import com.wd.mobile.core.ext.mediaType
import com.wd.mobile.core.ext.startTimeShow
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.util.PlaybackProgressCalculator
import javax.inject.Inject

/**
 * Opting in lets this class use Media3 APIs marked UnstableApi without lint errors.
 */
@OptIn(UnstableApi::class)
class MediaAnalyticsMapper @Inject constructor(
    private val playbackProgressCalculator: PlaybackProgressCalculator,
) {

    /**
     * Maps a [MediaItem] and the page tracking info to a map of String parameters.
     *
     * @param mediaItem The [MediaItem] containing the metadata.
     * @param pageTrackingInfo The page tracking info whose page name is included in the analytics.
     * @param playbackPosition The current playback position in milliseconds.
     * @param action The playback action being tracked.
     * @return A map of String parameters representing the analytics data.
     */
    fun mapMediaItem(
        mediaItem: MediaItem,
        pageTrackingInfo: Map<String, String>,
        playbackPosition: Long,
        action: Action,
    ): Map<String, String> {
        // mutableMapOf keeps insertion order, so keys come out in the order they are set below.
        val trackingMap: MutableMap<String, String> = mutableMapOf()

        val isFromMinibar = mediaItem.isFromMinibar

        trackingMap[ANALYTICS_MEDIA_ACTION_KEY] = getMediaAction(action, mediaItem.mediaType)
        trackingMap[ANALYTICS_MEDIA_ID_KEY] = mediaItem.mediaId
        // A null title becomes the literal string "null" through Kotlin's nullable toString.
        trackingMap[ANALYTICS_MEDIA_NAME_KEY] = mediaItem.mediaMetadata.title.toString()
        trackingMap[ANALYTICS_MEDIA_PLAYER_KEY] = ANALYTICS_MEDIA_PLAYER_VALUE
        // The type is always audio on this path, and the show key set below tells live, catch-up
        // and podcast apart.
        trackingMap[ANALYTICS_MEDIA_TYPE_KEY] = ANALYTICS_MEDIA_AUDIO_TYPE_VALUE
        trackingMap[ANALYTICS_MEDIA_DURATION_KEY] = getMediaDuration(mediaItem)
        trackingMap[ANALYTICS_MEDIA_OFFSET_KEY] = getMediaOffset(mediaItem, playbackPosition)
        // The segment key is left out entirely when the percentage falls outside 0..100.
        getMediaSegment(mediaItem, playbackPosition)?.let { trackingMap[ANALYTICS_MEDIA_SEGMENT_KEY] = it }
        // A missing page name is stored as an empty string rather than dropping the key.
        trackingMap[ANALYTICS_PAGE_NAME_KEY] = pageTrackingInfo[ANALYTICS_PAGE_NAME_KEY] ?: ""
        // With no page name and not from the minibar this yields " page".
        trackingMap[ANALYTICS_MEDIA_POSITION_KEY] =
            getMediaPosition(isFromMinibar, pageTrackingInfo[ANALYTICS_PAGE_NAME_KEY] ?: "")
        trackingMap[ANALYTICS_MEDIA_SHOW_KEY] = getMediaShowType(mediaItem.mediaType)

        return trackingMap
    }

    /**
     * Maps the given parameters to a map of string key-value pairs related to media analytics.
     *
     * @param action The specific action being tracked.
     * @param videoId The unique identifier of the media.
     * @param videoName The name of the media.
     * @param duration The total duration of the media in milliseconds.
     * @param playbackPosition The current progress of the media playback in milliseconds.
     * @return A map of string key-value pairs representing media analytics data.
     */
    fun map(
        action: String,
        videoId: String,
        videoName: String,
        duration: Long,
        playbackPosition: Long,
    ): Map<String, String> {
        // Integer division truncates, e.g. 90_999 ms gives 90 s, then "00:01:30".
        val mediaDuration = duration / 1000
        // The percentage truncates toward zero: 30_000 of 120_000 gives 25, then "0-25". With a
        // duration of 0 a zero position gives NaN, which becomes 0, and any other position gives
        // infinity, which becomes Int.MAX_VALUE and so an empty segment.
        val progressPercentage = (playbackPosition.toDouble() / duration * 100).toInt()
        val mediaSegment = formatSegment(progressPercentage)
        val mediaOffset = playbackPosition / 1000
        return mapOf(
            ANALYTICS_MEDIA_ACTION_KEY to action,
            ANALYTICS_MEDIA_PLAYER_KEY to ANALYTICS_BC_MEDIA_PLAYER_VALUE,
            ANALYTICS_MEDIA_ID_KEY to videoId,
            ANALYTICS_MEDIA_NAME_KEY to videoName,
            ANALYTICS_MEDIA_TYPE_KEY to ANALYTICS_MEDIA_VIDEO_TYPE_VALUE,
            ANALYTICS_MEDIA_DURATION_KEY to formatTime(mediaDuration),
            ANALYTICS_MEDIA_SEGMENT_KEY to (mediaSegment ?: ""),
            ANALYTICS_MEDIA_OFFSET_KEY to formatTime(mediaOffset),
        )
    }

    private fun getMediaOffset(mediaItem: MediaItem, playbackPosition: Long): String {
        val startTimeShow = mediaItem.startTimeShow
        // Adding and subtracting startTimeShow cancels out, even on Long overflow, so the offset
        // equals playbackPosition, e.g. 95_500 ms formats as "00:01:35".
        val offset = (playbackPosition + startTimeShow) - startTimeShow
        return formatTime(offset / 1000)
    }

    private fun getCatchupShowProgress(videoDuration: Long, currentProgress: Long) =
        playbackProgressCalculator.calculateCatchupShowProgress(videoDuration, currentProgress)

    /**
     * Because the current time is read here, the same inputs give different segments as time
     * passes.
     */
    private fun getLiveShowProgress(startTime: Long, updateCycle: Long) =
        playbackProgressCalculator.calculateLiveShowProgress(
            startTime,
            System.currentTimeMillis(),
            updateCycle,
        )

    /**
     * Converts whole seconds to zero-padded HH:MM:SS, e.g. 3725 gives 1 h, 2 min and 5 s, so
     * "01:02:05". Hours are not capped, so 360_000 s gives "100:00:00".
     */
    private fun formatTime(timeInSeconds: Long): String {
        val hours = timeInSeconds / 3600
        val minutes = (timeInSeconds % 3600) / 60
        val seconds = timeInSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * The update interval is worked out from the show duration and position, but only the live
     * branch uses it.
     */
    private fun getMediaSegment(mediaItem: MediaItem, playbackPosition: Long): String? {
        val videoDuration = mediaItem.durationShow
        val timeInterval =
            playbackProgressCalculator.calculateUpdateInterval(videoDuration, playbackPosition)

        // Live progress is measured from the show's start time to now, so the playback position
        // matters only through the interval. Other types measure the position against
        // durationShow.
        val currentProgress = if (mediaItem.mediaType == MediaType.Live) {
            getLiveShowProgress(
                startTime = mediaItem.startTimeShow,
                updateCycle = timeInterval,
            )
        } else {
            getCatchupShowProgress(
                videoDuration = videoDuration,
                currentProgress = playbackPosition,
            )
        }
        return formatSegment(currentProgress)
    }

    /**
     * This when has no else, so it compiles only while it covers every MediaType, and a new type
     * forces a choice here.
     */
    private fun getMediaShowType(mediaType: MediaType): String = when (mediaType) {
        MediaType.Live -> ANALYTICS_MEDIA_SHOW_LIVE_VALUE
        MediaType.CatchUp -> ANALYTICS_MEDIA_SHOW_CATCH_UP_VALUE
        MediaType.Podcast -> ANALYTICS_MEDIA_SHOW_PODCAST_VALUE
    }

    /**
     * The minibar value wins over the page name whenever the item came from the minibar.
     */
    private fun getMediaPosition(isFromMinibar: Boolean, pageTitle: String): String =
        if (isFromMinibar) {
            ANALYTICS_MEDIA_POSITION_MINIBAR_VALUE
        } else {
            "$pageTitle page"
        }

    private fun getMediaDuration(mediaItem: MediaItem): String =
        formatTime(mediaItem.durationShow / 1000)

    /**
     * PLAY and PLAY_AUTOMATED map directly. Every other action reports pause for on-demand content
     * (catch-up or podcast) and stop for live.
     */
    private fun getMediaAction(action: Action, mediaType: MediaType): String = when (action) {
        Action.PLAY_AUTOMATED -> ANALYTICS_MEDIA_PLAY_AUTOMATED_VALUE
        Action.PLAY -> ANALYTICS_MEDIA_PLAY_VALUE
        else -> {
            if (mediaType == MediaType.CatchUp || mediaType == MediaType.Podcast) {
                ANALYTICS_MEDIA_PAUSE_VALUE
            } else {
                ANALYTICS_MEDIA_STOP_VALUE
            }
        }
    }

    /**
     * The ranges are inclusive and contiguous, so 25 gives "0-25" and 26 gives "26-50". Anything
     * below 0 or above 100 gives null.
     */
    private fun formatSegment(progressPercentage: Int): String? = when (progressPercentage) {
        in 0..25 -> MEDIA_SEGMENT_0_25
        in 26..50 -> MEDIA_SEGMENT_26_50
        in 51..75 -> MEDIA_SEGMENT_51_75
        in 76..100 -> MEDIA_SEGMENT_76_100
        else -> null
    }

    /**
     * These are the bucket labels that formatSegment returns for each quarter of progress.
     */
    companion object {
        private const val MEDIA_SEGMENT_0_25 = "0-25"
        private const val MEDIA_SEGMENT_26_50 = "26-50"
        private const val MEDIA_SEGMENT_51_75 = "51-75"
        private const val MEDIA_SEGMENT_76_100 = "76-100"
    }
}
