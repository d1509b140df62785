/*
 * Turns a possibly null Gradient into a GradientDrawable with optional orientation and corner
 * radius overrides; a null gradient yields a transparent right-to-left drawable.
 */
@file:JvmName("GradientKt")

package com.wd.mobile.frames.frames.home.model

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import com.wd.mobile.core.domain.theatermetadata.entity.Gradient

fun Gradient?.toGradientDrawable(orientation: Orientation? = null, cornerRadius: Float? = null): GradientDrawable {
    val gradientDrawable = this?.let {
        val colorList = it.colors.toMutableList()

        // A single color is doubled so the drawable has two stops and paints that color solid,
        // e.g. [red] becomes [red, red].
        if (colorList.size == 1) {
            colorList.add(colorList[0])
        }

        GradientDrawable(
            orientation ?: it.orientation,
            colorList.toIntArray()
        )
    } ?: GradientDrawable(
        orientation ?: Orientation.RIGHT_LEFT, intArrayOf(
            0, 0
        )
    )
    cornerRadius?.let { gradientDrawable.cornerRadius = it }
    return gradientDrawable
}
