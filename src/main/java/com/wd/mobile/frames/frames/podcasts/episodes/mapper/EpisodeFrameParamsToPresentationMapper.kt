/*
 * Maps podcast episode frame params into the UI model for an episode row, and holds the helpers it
 * calls. The mapper converts the WD media once into a NewsKit Media, then derives the formatted
 * duration, the duration in milliseconds and the media type from that one object. Texts, images,
 * colors and tap actions come straight from meta and the action list. The top-level extensions
 * format a millisecond span as remaining-time text and read a Media's start and end times and its
 * "type" extra.
 */
package com.wd.mobile.frames.frames.podcasts.episodes.mapper

import android.graphics.Color

import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToPresentation
import com.wd.mobile.frames.common.model.MediaType
import com.wd.mobile.frames.common.model.WDNavigationTapAction
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.tools.convertToWDFrameImage
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.frames.frames.podcasts.episodes.CoverBackground
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeFrameParams
import com.wd.mobile.frames.frames.podcasts.episodes.model.EpisodesUiModel

import javax.inject.Inject
import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.frames.common.model.WDFrameText
import java.util.concurrent.TimeUnit

class EpisodeFrameParamsToPresentationMapper @Inject constructor(
    private val imageLoader: WDGlideImageLoader
) : BaseMapperToPresentation<EpisodeFrameParams, EpisodesUiModel> {

    override fun mapToPresentation(toBeTransformed: EpisodeFrameParams): EpisodesUiModel {
        val meta = toBeTransformed.meta
        // Null when meta or its media is missing; the helpers below accept a null Media and then
        // return 0, empty text or MediaType.Empty.
        val media = meta?.media?.toNewsKitMedia()
        return EpisodesUiModel(
            id = meta?.media?.id ?: "",
            contentUrl = meta?.media?.contentUrl ?: "",
            title = meta?.title.convertToWDFrameText(),
            time = meta?.progressTemplate.convertToWDFrameText(),
            duration = media.getFormattedDuration(),
            durationInMilliseconds = media.getDurationInMilliseconds(),
            date = meta?.date.convertToWDFrameText(),
            description = meta?.info.convertToWDFrameText(),
            thumbnailImage = meta?.cover.convertToWDFrameImage(imageLoader),
            progressIndicatorTintColor = Color.parseColor(
                meta?.progressIndicatorTintColor ?: "#deadbeaf"
            ),
            progressIndicatorBackgroundColor = Color.parseColor(
                meta?.progressIndicatorBackgroundColor ?: "#deadbeaf"
            ),
            playButtonImage = meta?.toggleAudioButton?.playImage.convertToWDFrameImage(imageLoader),
            stopButtonImage = meta?.toggleAudioButton?.stopImage.convertToWDFrameImage(imageLoader),
            mediaType = media?.getMediaType() ?: MediaType.Empty,
            media = media,
            liveTag = meta?.liveTag,
            liveTagImage = meta?.liveTag.convertToWDFrameImage(imageLoader),
            coverCornerRadius = meta?.coverCornerRadius ?: 0,
            // Only tap-triggered navigation actions with both theater and screen ids are kept
            navigationTapActions = toBeTransformed.actions?.mapNotNull { actionParam ->
                val metadata = actionParam?.metadata
                val theaterID = metadata?.theaterID
                val screenID = metadata?.screenID
                if (theaterID != null && screenID != null &&
                    actionParam?.type == "navigation" && actionParam.trigger == "tap"
                ) {
                    WDNavigationTapAction(theaterID, screenID)
                } else {
                    null
                }
            } ?: listOf(),
            coverBackground = meta?.coverBackground?.let { CoverBackground(it.orientation.orEmpty(), it.colors.orEmpty()) }
        )
    }
}

const val HOUR_FORMAT_STRING = "%sh "

const val MINUTE_FORMAT_STRING = "%s min "

const val MINUTES_FORMAT_STRING = "%s mins "

const val TIME_FORMAT_STRING = "%s%sleft"

const val LESS_THAN_A_MINUTE = "less than a minute "

const val EMPTY_STRING = ""

/**
 * Formats a duration in milliseconds as the remaining time, e.g. "1h 5 mins left".
 */
fun Long.formatTime(): String {
    val unit = TimeUnit.MILLISECONDS
    val hours = unit.toHours(this)

    val hourString = when (hours.toInt()) {
        0 -> EMPTY_STRING
        else -> HOUR_FORMAT_STRING.format(hours)
    }

    // With hours present, the whole-minute count modulo hours*60 leaves only the minutes past the
    // last full hour; for example, 3,900,000 ms is 65 minutes, and 65 % 60 = 5.
    val minutes = when (hours) {
        0L -> unit.toMinutes(this)
        else -> unit.toMinutes(this) % (hours * 60)
    }
    // Zero minutes reads as "less than a minute" only when there are no hours either, so 30,000 ms
    // gives "less than a minute left" while 3,600,000 ms gives "1h left"; exactly one minute uses
    // the singular "min".
    val minutesString = when (minutes.toInt()) {
        0 -> when (hours) {
            0L -> LESS_THAN_A_MINUTE
            else -> EMPTY_STRING
        }
        1 -> MINUTE_FORMAT_STRING.format(minutes)
        else -> MINUTES_FORMAT_STRING.format(minutes)
    }

    // Each piece carries its own trailing space, so 3,900,000 ms yields "1h 5 mins left".
    return TIME_FORMAT_STRING.format(hourString, minutesString)
}

/**
 * Returns the media duration, or 0 when the times are missing or the duration is not positive.
 */
fun Media?.getDurationInMilliseconds(): Long {
    val media = this ?: return 0L
    val endDateTimeUTC = media.endDateTimeUTC ?: return 0L
    val end = endDateTimeUTC.toLong()
    val startDateTimeUTC = media.startDateTimeUTC ?: return 0L
    // Both times go through toLong and are subtracted; for example, a start of 1,000 and an end of
    // 4,000 give 3,000, while an end at or before the start gives 0.
    val duration = end - startDateTimeUTC.toLong()
    return if (duration > 0L) duration else 0L
}

fun Media?.getFormattedDuration(): WDFrameText {
    val endDateTimeUTC = this?.endDateTimeUTC
    val startDateTimeUTC = this?.startDateTimeUTC
    // Text appears only when both times and a durationFormat are present; the durationFormat value
    // itself is only checked for null, and the end-minus-start difference goes straight to
    // formatTime.
    return if (endDateTimeUTC != null && startDateTimeUTC != null && this?.durationFormat != null) {
        Text((endDateTimeUTC.toLong() - startDateTimeUTC.toLong()).formatTime()).convertToWDFrameText()
    } else {
        WDFrameText.Empty
    }
}

/** The NewsKit form of a WD media, which the episode row's audio player view plays. */
fun WDMedia.toNewsKitMedia(): Media = Media().also {
    // Only the fields listed here are carried across; anything else on the new Media keeps
    // whatever Media() sets.
    it.id = id; it.contentUrl = contentUrl; it.title = title; it.contentSource = contentSource
    it.extras = extras; it.durationFormat = durationFormat; it.dateTimeFormat = dateTimeFormat
    it.description = description; it.startDateTimeUTC = startDateTimeUTC; it.endDateTimeUTC = endDateTimeUTC
    it.autoPlay = autoPlay
}

fun Media?.getMediaType(): MediaType {
    // Reads the "type" extra: a null media, null extras or a missing key give Empty, while any
    // value other than podcast, catchup or live also falls back to Live.
    return when (this?.extras?.get("type")) {
        "podcast" -> MediaType.Podcast
        "catchup" -> MediaType.CatchUp
        "live" -> MediaType.Live
        null -> MediaType.Empty
        else -> MediaType.Live
    }
}
