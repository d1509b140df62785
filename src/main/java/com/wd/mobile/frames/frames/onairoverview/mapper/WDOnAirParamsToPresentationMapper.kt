/*
 * Turns the on-air overview frame params, all of whose properties are nullable, into the UI model
 * the frame presents. Text fields go through convertToWDFrameText, image fields through
 * convertToWDFrameImage with the injected image loader, and the two string fields fall back to
 * empty strings.
 */
package com.wd.mobile.frames.frames.onairoverview.mapper

import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.tools.convertToWDFrameImage
import com.wd.mobile.frames.common.tools.convertToWDFrameText
import com.wd.mobile.frames.frames.onairoverview.model.WDOnAirFrameUiModel
import com.wd.mobile.frames.frames.onairoverview.model.WDOnAirOverviewFrameParams
import javax.inject.Inject

/**
 * The single injected image loader is handed to every image conversion; the mapper keeps no other
 * state.
 */
class WDOnAirParamsToPresentationMapper @Inject constructor(
    private val imageLoader: WDGlideImageLoader
) {

    fun mapToPresentation(toBeTransformed: WDOnAirOverviewFrameParams): WDOnAirFrameUiModel {
        // Media is passed on as is and also supplies contentUrl, so a null media yields contentUrl
        // "" alongside media null.
        return WDOnAirFrameUiModel(
            title = toBeTransformed.title.convertToWDFrameText(),
            showTime = toBeTransformed.showTime.convertToWDFrameText(),
            bubbleImage = toBeTransformed.bubbleImage.convertToWDFrameImage(imageLoader),
            swooshImage = toBeTransformed.swooshImage.convertToWDFrameImage(imageLoader),
            showImage = toBeTransformed.showImage.convertToWDFrameImage(imageLoader),
            logoLive = toBeTransformed.imageLogoLive.convertToWDFrameImage(imageLoader),
            stationLogo = toBeTransformed.stationLogo.convertToWDFrameImage(imageLoader),
            backGroundImage = toBeTransformed.backgroundImage.convertToWDFrameImage(imageLoader),
            colorBackground = toBeTransformed.colorBackground ?: "",
            buttonPlayImage = toBeTransformed.buttonPlayImage.convertToWDFrameImage(imageLoader),
            buttonStopImage = toBeTransformed.buttonStopImage.convertToWDFrameImage(imageLoader),
            contentUrl = toBeTransformed.media?.contentUrl ?: "",
            media = toBeTransformed.media
        )
    }
}
