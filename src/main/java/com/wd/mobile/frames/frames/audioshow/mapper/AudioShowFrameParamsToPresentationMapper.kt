/*
 * Turns the parameters of an audio show frame into an AudioShowUiModel for display.
 * mapToPresentation is the single public entry point, and it fills every field from the params.
 * Each missing color string falls back to the white color resource. Two private helpers build the
 * colors that depend on the style, and only navigation actions triggered by a tap are carried
 * over.
 */
package com.wd.mobile.frames.frames.audioshow.mapper

import android.graphics.drawable.Drawable

import com.news.screens.ui.tools.GlideImageLoader
import com.wd.mobile.core.domain.deviceInfo.common.basemapper.BaseMapperToPresentation
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.model.WDNavigationTapAction
import com.wd.mobile.frames.common.tools.ColorParser
import com.wd.mobile.frames.common.tools.convertToWDFrameImage
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.tools.WDGlideRoundImageLoader
import com.wd.mobile.frames.frames.audioshow.model.AudioShowUiModel
import com.wd.mobile.frames.frames.audioshow.model.WDAudioShowFrameParams
import com.wd.mobile.frames.frames.podcasts.episodes.mapper.getMediaType

import javax.inject.Inject

class AudioShowFrameParamsToPresentationMapper @Inject constructor(
    private val colorParser: ColorParser,
    private val imageLoader: WDGlideImageLoader,
    private val roundImageLoader: WDGlideRoundImageLoader
) : BaseMapperToPresentation<WDAudioShowFrameParams, AudioShowUiModel> {

    /**
     * Both constants are compared against the params' style with plain string equality, so
     * matching is exact and case-sensitive.
     */
    companion object {
        const val STYLE_AUDIO_SHOW_LISTEN_LIVE = "tsListenLive"
        const val TR_SCHEDULE_STYLE = "trSchedule"
    }

    /**
     * The button background's fill and its second color come from the same source for
     * tsListenLive, so the two match there. Any other style, including a null one, gets a black
     * fill, with the button color (or white) passed as the second argument.
     */
    private fun getButtonBackground(wdAudioShowFrameParams: WDAudioShowFrameParams): Drawable {

        val colorPrimary =
            wdAudioShowFrameParams.buttonColorBackground?.let {
                colorParser.parseColorFromString(it)
            } ?: colorParser.getColor(R.color.white)

        val colorFrameBackground = when (wdAudioShowFrameParams.style) {
            STYLE_AUDIO_SHOW_LISTEN_LIVE -> colorPrimary
            else -> colorParser.getColor(R.color.black)
        }

        return colorParser.getBackgroundWithRoundCornerDrawable(
            colorFrameBackground,
            colorPrimary
        )
    }

    /**
     * For tsListenLive the divider uses the button background color, or white if that is absent.
     * Every other style gets white, so buttonColorBackground has no effect on the divider for
     * them.
     */
    private fun getExpandDividerColor(wdAudioShowFrameParams: WDAudioShowFrameParams): Int =
        when (wdAudioShowFrameParams.style) {
            STYLE_AUDIO_SHOW_LISTEN_LIVE -> wdAudioShowFrameParams.buttonColorBackground?.let {
                colorParser.parseColorFromString(it)
            } ?: colorParser.getColor(R.color.white)
            else -> colorParser.getColor(R.color.white)
        }

    override fun mapToPresentation(toBeTransformed: WDAudioShowFrameParams): AudioShowUiModel {
        // A null style becomes an empty frameStyle, which matches neither style constant.
        val style = toBeTransformed.style.orEmpty()
        // Only the thumbnail depends on the style: trSchedule uses the rounding loader. The play
        // and stop images below always use the plain loader.
        val glide: GlideImageLoader = if (toBeTransformed.style == TR_SCHEDULE_STYLE) roundImageLoader else imageLoader
        // The model's actions is never null here, because a null actions list maps to an empty
        // list.
        return AudioShowUiModel(
            contentUrl = toBeTransformed.media?.contentUrl.orEmpty(),
            title = toBeTransformed.title.convertToWDFrameText(),
            time = toBeTransformed.time.convertToWDFrameText(),
            description = toBeTransformed.description.convertToWDFrameText(),
            frameStyle = style,
            expandDividerColor = getExpandDividerColor(toBeTransformed),
            defaultDividerColor = colorParser.getColor(R.color.white),
            defaultCellBackgroundColor = toBeTransformed.colorBackground?.let {
                colorParser.parseColorFromString(it)
            } ?: colorParser.getColor(R.color.white),
            selectedCellBackgroundColor = toBeTransformed.selectedColorBackground?.let {
                colorParser.parseColorFromString(it)
            } ?: colorParser.getColor(R.color.white),
            listenLiveIndicator = toBeTransformed.liveIndicator.convertToWDFrameText(),
            thumbnailImage = toBeTransformed.image.convertToWDFrameImage(glide),
            playerButtonFrameBackground = getButtonBackground(toBeTransformed),
            playButtonImage = toBeTransformed.buttonPlayImage.convertToWDFrameImage(imageLoader),
            playButtonText = toBeTransformed.buttonPlayText.convertToWDFrameText(),
            stopButtonImage = toBeTransformed.buttonStopImage.convertToWDFrameImage(imageLoader),
            stopButtonText = toBeTransformed.buttonStopText.convertToWDFrameText(),
            mediaType = toBeTransformed.media.getMediaType(),
            media = toBeTransformed.media,
            actions = toBeTransformed.actions
                ?.mapNotNull { action ->
                    val screenId = action?.metadata?.theaterID
                    // theaterID goes into the first constructor argument and screenID into the
                    // second, and both must be non-null.
                    val screenRef = action?.metadata?.screenID

                    // An action is kept only if it is non-null, its type is exactly "navigation"
                    // and its trigger is exactly "tap". For example, a tap action of type "share",
                    // or one without a screenID, is dropped by mapNotNull.
                    if (action != null && screenId != null && screenRef != null
                        && action.type == "navigation" && action.trigger == "tap"
                    ) {
                        WDNavigationTapAction(screenId, screenRef)
                    } else {
                        null
                    }
                }
                .orEmpty()
        )
    }
}
