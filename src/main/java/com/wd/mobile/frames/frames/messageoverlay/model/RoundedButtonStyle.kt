package com.wd.mobile.frames.frames.messageoverlay.model

import com.news.screens.models.styles.Margin
import com.wd.mobile.core.data.theatermetadata.model.GradientDto
import java.io.Serializable

/**
 * Look of the overlay's primary button (radius in dp, border width in px) and the keys of the
 * frame actions its tap runs, in order.
 */
class RoundedButtonStyle(
    val radius: Float?,
    val margins: Margin?,
    val backgroundGradient: GradientDto?,
    val borderWidth: Int?,
    val borderColor: String?,
    val actions: List<String>?
) : Serializable
