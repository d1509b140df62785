/*
 * Holds a gradient's color ints and a GradientDrawable orientation as a Serializable value, while
 * its companion maps short direction codes to orientations.
 */
package com.wd.mobile.core.domain.theatermetadata.entity

import android.graphics.drawable.GradientDrawable
import com.wd.mobile.core.ext.logWarning
import java.io.Serializable

class Gradient(
    val colors: List<Int>,
    val orientation: GradientDrawable.Orientation
): Serializable {
    companion object {
        fun directionFromString(stringValue: String?): GradientDrawable.Orientation {
            // Matching is exact and case-sensitive, so "LR", null or any other code reaches the
            // else branch, calls logWarning and yields TR_BL.
            return when(stringValue) {
                "lr" -> GradientDrawable.Orientation.LEFT_RIGHT
                "tb" -> GradientDrawable.Orientation.TOP_BOTTOM
                "tlbr" -> GradientDrawable.Orientation.TL_BR
                "trbl" -> GradientDrawable.Orientation.TR_BL
                else -> {
                    logWarning("Gradient orientation parsing error")
                    GradientDrawable.Orientation.TR_BL
                }
            }
        }
    }
}
