/*
 * Describes a named gradient as a list of colour strings, a corner radius and a direction, and
 * turns the direction into Android's GradientDrawable.Orientation. The nested enum gives each
 * direction a longer serialized name through Gson's SerializedName, so JSON "topRightToBottomLeft"
 * maps to TR_BL.
 */
package com.news.screens.models.styles

import android.graphics.drawable.GradientDrawable

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable

class GradientStyle : Serializable, Verifiable {

    enum class Orientation {
        @SerializedName("topToBottom")
        TOP_BOTTOM,
        @SerializedName("topRightToBottomLeft")
        TR_BL,
        @SerializedName("rightToLeft")
        RIGHT_LEFT,
        @SerializedName("bottomRightToTopLeft")
        BR_TL,
        @SerializedName("bottomToTop")
        BOTTOM_TOP,
        @SerializedName("bottomLeftToTopRight")
        BL_TR,
        @SerializedName("leftToRight")
        LEFT_RIGHT,
        @SerializedName("topLeftToBottomRight")
        TL_BR
    }

    lateinit var identifier: String
    /**
     * The field is nullable even though it starts at TOP_BOTTOM, and getDrawableOrientation treats
     * null the same as that starting value.
     */
    var orientation: Orientation? = Orientation.TOP_BOTTOM
    var cornerRadius: Float? = 0f
    lateinit var colors: List<String>

    /**
     * Maps each enum constant to the GradientDrawable constant of the same name, one to one.
     * Because this when is an exhaustive expression, any new enum constant needs a branch here
     * before the code compiles.
     */
    fun getDrawableOrientation(): GradientDrawable.Orientation {
        return when (orientation) {
            null -> GradientDrawable.Orientation.TOP_BOTTOM
            Orientation.TOP_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
            Orientation.TR_BL -> GradientDrawable.Orientation.TR_BL
            Orientation.RIGHT_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
            Orientation.BR_TL -> GradientDrawable.Orientation.BR_TL
            Orientation.BOTTOM_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
            Orientation.BL_TR -> GradientDrawable.Orientation.BL_TR
            Orientation.LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
            Orientation.TL_BR -> GradientDrawable.Orientation.TL_BR
        }
    }
}
