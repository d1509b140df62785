/*
 * Builds a GradientDrawable from a GradientStyle looked up by ID, resolving each of its color
 * entries through the ColorStyleHelper.
 */
package com.news.screens.util.styles

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle

class GradientStyleHelperImpl(val colorStyleHelper: ColorStyleHelper) : GradientStyleHelper {

    override fun obtainGradientDrawable(gradientID: String?, gradientStyles: Map<String, GradientStyle>, colorStyles: Map<String, ColorStyle>): Drawable? {

        val gradientStyle: GradientStyle? = gradientStyles[gradientID]
        // An unknown ID returns no drawable.
        gradientStyle ?: return null

        // Each entry is a ColorStyle ID. Unresolved ones come back null and are dropped below, so
        // the gradient can have fewer colors than listed.
        val colors: List<Int?> = gradientStyle.colors.map {
            colorStyleHelper.obtainColor(it, colorStyles)
        }

        // Maps to the platform enum by constant name, defaulting to TOP_BOTTOM; valueOf throws if
        // a name has no platform match. Corner radius defaults to 0.
        val orientation = GradientDrawable.Orientation.valueOf((gradientStyle.orientation ?: GradientStyle.Orientation.TOP_BOTTOM).name)
        return GradientDrawable(orientation, colors.filterNotNull().toIntArray())
            .apply { cornerRadius = gradientStyle.cornerRadius ?: 0f }
    }
}
