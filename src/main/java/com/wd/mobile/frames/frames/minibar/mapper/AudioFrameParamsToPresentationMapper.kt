/*
 * Builds the audio mini-bar and full-screen player model by merging the frame's configured params
 * with a media item parsed from JSON. `mapToPresentation` is the only public entry point: it
 * parses the media once, then feeds it to the private helpers. The helpers overlay media text on
 * frame text styles, decode images stored as JSON in the media extras and pick a live badge. They
 * also split the player's analytics into page and action tracking. Where media is absent, every
 * media-derived field falls back to an empty string, zero or an empty image.
 */
package com.wd.mobile.frames.frames.minibar.mapper

import android.content.Context
import com.google.gson.Gson
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.core.data.common.SerializableHashMap
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.model.MediaType
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.tools.convertToWDFrameImage
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.frames.common.tools.parseColorOrDefault
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.frames.minibar.model.AudioFrameUiModel
import com.wd.mobile.frames.frames.minibar.model.LiveBadgeType
import com.wd.mobile.frames.frames.minibar.model.Player
import com.wd.mobile.frames.frames.minibar.model.WDAudioFrameParams
import com.wd.mobile.frames.frames.podcasts.episodes.mapper.getMediaType
import javax.inject.Inject

/**
 * Injected dependencies: context supplies the button content descriptions, imageLoader is handed
 * to each image conversion, and gson decodes both the media and the extras images.
 */
class AudioFrameParamsToPresentationMapper @Inject constructor(
    private val context: Context,
    private val imageLoader: WDGlideImageLoader,
    private val gson: Gson,
) {
    /**
     * Keys read from `Media.extras`, the placeholder token substituted in analytics values, and
     * the colour fallback.
     */
    companion object {
        private const val EXTRAS_BADGE = "badge"
        private const val EXTRAS_BACKGROUND_IMAGE = "backgroundImage"
        private const val EXTRAS_STATION_TITLE = "stationTitle"
        private const val EXTRAS_STATION_INDEX = "stationIndex"
        private const val EXTRAS_STATION_COLOR = "stationColor"
        private const val EXTRAS_THUMBNAIL_PLACEHOLDER = "thumbnailPlaceholder"
        private const val ANALYTICS_MEDIA_TYPE = "{MEDIA_TYPE}"
        /**
         * Passed to `parseColorOrDefault` whenever a gradient colour is missing or cannot be
         * parsed.
         */
        private const val DEFAULT_BACKGROUND_COLOR = 7206
    }

    /**
     * Keeps the frame's Text styling but swaps in the media's text by mutating the frame's Text
     * object in place, so later reads of the same params object see the media text. For example,
     * frame text "Show" with media title "Morning" yields "Morning" in the frame's style; without
     * media the frame text stays.
     */
    private fun consolidateString(sourceFromMedia: Text?, resourceFromFrame: Text?): WDFrameText =
        resourceFromFrame?.let { frame -> sourceFromMedia?.let { frame.text = it.text }; resourceFromFrame }.convertToWDFrameText()

    // Copies the tracking info, filling the media type placeholder from the media extras
    private fun consolidateTrackingInfo(trackingInfo: SerializableHashMap<String, String>?, media: Media?) = HashMap<String, String>().apply {
        // A null map yields an empty result; for example "play|{MEDIA_TYPE}" with extras type
        // "podcast" becomes "play|podcast", or "play|" when the type is missing.
        trackingInfo?.entries?.forEach {
            if (it.value.contains(ANALYTICS_MEDIA_TYPE)) {
                this[it.key] = it.value.replace(ANALYTICS_MEDIA_TYPE, media?.extras?.get("type") ?: "")
            } else {
                this[it.key] = it.value
            }
        }
    }

    /**
     * Keeps only analytics entries typed "action" and stamps `media_name` (media title or empty)
     * into each entry's own map, which is modified in place; a null player or analytics list gives
     * an empty list.
     */
    private fun getEventTrackingInfo(player: Player?, media: Media?): List<AnalyticsEntity> {
        return player?.analytics
            ?.filter { it.type.equals("action") }
            ?.map {
                AnalyticsEntity(
                    enabled = it.enabled ?: false,
                    isAction = true,
                    trigger = it.trigger ?: "",
                    trackingInfo = it.trackingInfo?.apply { put("media_name", media?.title?.text ?: "") } ?: HashMap()
                )
            } ?: emptyList()
    }

    /**
     * A null string gives `WDFrameImage.Empty`; otherwise the JSON is decoded into an `Image` with
     * Gson, which throws on malformed JSON.
     */
    private fun getImageFromJsonString(json: String?) = json?.let { imageJson ->
        val image = gson.fromJson(imageJson, Image::class.java)
        image.convertToWDFrameImage(imageLoader)
    } ?: WDFrameImage.Empty

    /**
     * Checks run in priority order: a non-empty animation name wins even when a station index
     * exists.
     */
    private fun getLiveBadgeType(media: Media?, liveAnimationName: String?) = when {
        !liveAnimationName.isNullOrEmpty() -> LiveBadgeType.AnimationBadge(liveAnimationName)
        // The index string is parsed with `toInt`, so extras stationIndex "3" gives
        // `StationBadge(3)` and a non-numeric value throws `NumberFormatException`.
        !media?.extras?.get(EXTRAS_STATION_INDEX).isNullOrEmpty() -> LiveBadgeType.StationBadge(media?.extras?.get(EXTRAS_STATION_INDEX)?.toInt() ?: 0)
        else -> LiveBadgeType.Default
    }

    /**
     * The first analytics entry whose type is null or empty becomes the page entry, with its media
     * type placeholder filled. Its enabled flag defaults to false.
     */
    private fun getPageTrackingInfo(player: Player?, media: Media?): AnalyticsEntity {
        player?.analytics?.forEach { analytics ->
            if (analytics.type.isNullOrEmpty()) {
                return AnalyticsEntity(
                    enabled = analytics.enabled ?: false,
                    trackingInfo = consolidateTrackingInfo(analytics.trackingInfo, media)
                )
            }
        }
        // Reached when there is no player, no analytics, or every entry has a type.
        return AnalyticsEntity(enabled = false, trackingInfo = HashMap())
    }

    /**
     * `mediaStringJson` may be empty to mean "no current media"; `sleepTimerEnabled` is copied
     * straight into the model's `sleepTimerFlag`.
     */
    fun mapToPresentation(
        toBeTransformed: WDAudioFrameParams,
        mediaStringJson: String,
        sleepTimerEnabled: Boolean
    ): AudioFrameUiModel {
        // Parsing happens once here and every field below reads this single instance.
        val media = if (mediaStringJson.isNotEmpty()) gson.fromJson(mediaStringJson, Media::class.java) else null

        // Fullscreen title and time fall back to the minibar config when no fullscreen text is
        // set. The scrubber colour falls back to the unplayed progress colour. The start gradient
        // uses colour 0, while the end, thumbnail and progress gradients use colour 1.
        // `liveShowLength` is end minus start, for example 1000 to 4600 gives 3600, and is 0 if
        // either is missing.
        return AudioFrameUiModel(
            style = toBeTransformed.style ?: "ts",
            title = consolidateString(media?.title, toBeTransformed.showTitle),
            listenLiveStopTitle = toBeTransformed.showListenLiveStopTitle.convertToWDFrameText(),
            showTime = consolidateString(media?.description, toBeTransformed.showTime),
            titleFullscreen = consolidateString(media?.title, toBeTransformed.showTitleFullscreen ?: toBeTransformed.showTitle),
            showTimeFullscreen = consolidateString(media?.description, toBeTransformed.showTimeFullscreen ?: toBeTransformed.showTime),
            liveIndicator = toBeTransformed.liveIndicator.convertToWDFrameText(),
            stationTitle = consolidateString(media?.extras?.get(EXTRAS_STATION_TITLE)?.let { Text(it) }, toBeTransformed.stationTitle),
            mediaType = media.getMediaType(),
            playButtonContentDescription = context.getString(R.string.mini_bar_play_button_content_description),
            stopButtonContentDescription = context.getString(R.string.mini_bar_stop_button_content_description),
            playButtonImage = toBeTransformed.playImage.convertToWDFrameImage(imageLoader),
            stopButtonImage = toBeTransformed.stopImage.convertToWDFrameImage(imageLoader),
            pauseButtonImage = toBeTransformed.pauseImage.convertToWDFrameImage(imageLoader),
            fullScreenPlayButtonImage = toBeTransformed.player?.playButtonImage.convertToWDFrameImage(imageLoader),
            fullScreenPauseButtonImage = toBeTransformed.player?.pauseButtonImage.convertToWDFrameImage(imageLoader),
            fullScreenStopButtonImage = toBeTransformed.player?.stopButtonImage.convertToWDFrameImage(imageLoader),
            closeButtonImage = toBeTransformed.player?.closeButtonImage.convertToWDFrameImage(imageLoader),
            // Seek controls are hidden for live media
            forwardControlImage = (toBeTransformed.player?.forwardControlImage?.url ?: "")
                .takeIf {
                    // `getMediaType` is called on a possibly null media, so live detection also
                    // covers the no-media case, whatever type it reports there.
                    media.getMediaType() != MediaType.Live
                } ?: "",
            rewindControlImage = (toBeTransformed.player?.rewindControlImage?.url ?: "")
                .takeIf {
                    // Same check as the forward control, so both seek images are blanked together.
                    media.getMediaType() != MediaType.Live
                } ?: "",
            showThumbnailContainerImage = toBeTransformed.player?.showThumbnailContainerImage.convertToWDFrameImage(imageLoader),
            showThumbnailBackgroundImage = toBeTransformed.player?.showThumbnailBackgroundImage.convertToWDFrameImage(imageLoader),
            progressTintColorInHex = toBeTransformed.player?.showProgressTintColorHex ?: "",
            progressMinibarTintColorInHex = toBeTransformed.player?.showMinibarProgressTintColorHex ?: "",
            showUpPlayedProgressTintColorInHex = toBeTransformed.player?.showUnPlayedProgressTintColorHex ?: "",
            scrubberTintColorHex = toBeTransformed.player?.scrubberTintColorHex
                ?: toBeTransformed.player?.showUnPlayedProgressTintColorHex ?: "",
            badgeImage = getImageFromJsonString(media?.extras?.get(EXTRAS_BADGE)),
            fullScreenBackground = getImageFromJsonString(media?.extras?.get(EXTRAS_BACKGROUND_IMAGE)),
            fullScreenStationLogoUrl = media?.thumbnail?.url ?: "",
            thumbnailContainerImage = media?.thumbnail.convertToWDFrameImage(imageLoader),
            imageLogoLive = toBeTransformed.imageLogoLive.convertToWDFrameImage(imageLoader),
            contentUrl = media?.contentUrl ?: "",
            media = media,
            pageTrackingInfo = getPageTrackingInfo(toBeTransformed.player, media),
            eventsTrackingInfo = getEventTrackingInfo(toBeTransformed.player, media),
            backgroundStartGradient = toBeTransformed.player?.playerBackgroundGradient?.colors?.get(0).parseColorOrDefault(DEFAULT_BACKGROUND_COLOR),
            backgroundEndGradient = toBeTransformed.player?.playerBackgroundGradient?.colors?.get(1).parseColorOrDefault(DEFAULT_BACKGROUND_COLOR),
            showThumbnailBackgroundGradient = toBeTransformed.player?.showThumbnailBackgroundGradient?.colors?.get(1).parseColorOrDefault(DEFAULT_BACKGROUND_COLOR),
            showProgressGradient = toBeTransformed.player?.showProgressGradient?.colors?.get(1).parseColorOrDefault(DEFAULT_BACKGROUND_COLOR),
            fullScreenliveBadgeImage = toBeTransformed.player?.imageLogoLive.convertToWDFrameImage(imageLoader),
            minibarLiveBadgeImage = toBeTransformed.imageLogoLive.convertToWDFrameImage(imageLoader),
            liveBadgeType = getLiveBadgeType(media, toBeTransformed.liveAnimationName),
            thumbnailPlaceholder = getImageFromJsonString(media?.extras?.get(EXTRAS_THUMBNAIL_PLACEHOLDER)),
            minibarBackgroundColor = toBeTransformed.player?.backgroundColor ?: "",
            stationColor = media?.extras?.get(EXTRAS_STATION_COLOR) ?: "",
            endTimeInMillis = media?.endDateTimeUTC ?: 0L,
            liveShowLength = media?.startDateTimeUTC?.let { start -> media.endDateTimeUTC?.minus(start) } ?: 0L,
            sleepTimerBtnText = toBeTransformed.player?.sleepTimerButtonText.convertToWDFrameText(),
            sleepTimerBtnTextActive = toBeTransformed.player?.sleepTimerButtonTextActive.convertToWDFrameText(),
            sleepTimerMoonIconInactive = toBeTransformed.player?.sleepTimerButtonOutlineImage.convertToWDFrameImage(imageLoader),
            sleepTimerMoonIconActive = toBeTransformed.player?.sleepTimerButtonFilledImage.convertToWDFrameImage(imageLoader),
            sleepTimerFlag = sleepTimerEnabled
        )
    }
}
