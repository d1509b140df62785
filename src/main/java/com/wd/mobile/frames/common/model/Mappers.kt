/*
 * Maps nullable framework Image and Text values into the frame's sealed image and text results,
 * falling back to Empty.
 */
package com.wd.mobile.frames.common.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.ui.tools.ImageLoader

fun Image?.toWDFrameImage(imageLoader: ImageLoader): WDFrameImage {
    // requireNotNull throws on a null receiver, and the catch turns that into Empty.
    return try {
        WDFrameImage.Success(requireNotNull(this), imageLoader)
    } catch (e: Exception) {
        WDFrameImage.Empty
    }
}

fun Text?.toWDFrameText(): WDFrameText {
    return this?.let {
        WDFrameText.Success(it)
    } ?: WDFrameText.Empty
}
