package com.news.screens.util.styles

import android.graphics.drawable.Drawable
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle

/** Builds the drawable of a gradient style by its id. */
interface GradientStyleHelper {
    fun obtainGradientDrawable(gradientId: String?, gradientStyles: Map<String, GradientStyle>, colorStyles: Map<String, ColorStyle>): Drawable?
}
