package com.news.screens.models.base

import com.google.gson.annotations.SerializedName
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

class Tooltip : Serializable, Verifiable {
    //Supporting Object [Tooltip] Unique identifier for each tooltip. Best to use a name that's comprehensible to humans.
    lateinit var identifier : String

    //Supporting Object [Tooltip] The tooltip's body of text. Uses the style defined under 'Styles' under the 'tooltipText' key.
    lateinit var text : Text

    /**
     * Supporting Object [Tooltip]
     * Optional. The background of the tooltip. Uses the style defined under 'Styles' under the 'tooltipBackgroundColors' key.
     * If given a space or left empty, then the tooltip has no background color.
     */
    var backgroundColorID : String? = null

    //Defines the properties for representing an underlay (overlay) on the phone under the tooltip.
    var underlay : TooltipUnderlay? = null

    constructor()

    /**
     * Text and underlay are shared with the source, not duplicated, so changing one tooltip's
     * underlay affects the other. Throws if the source's identifier or text was never set.
     */
    constructor(from: Tooltip) {
        identifier = from.identifier
        text = from.text
        backgroundColorID = from.backgroundColorID
        underlay = from.underlay
    }
    /**
     * Defines the properties for representing an underlay (overlay) on the phone under the tooltip.
     *
     * @property enabled Optional. Whether or not an underlay is displayed under the tooltip when a tooltip is shown. Defaults to false.
     * @property colorID Optional. Uses the style defined under 'Styles' under the 'tooltipUnderlayColors' key.
     * @property cutoutShape Displays the given cutoutShape to 'undo' the underlay over it.
     */
    class TooltipUnderlay : Serializable, Verifiable {

        /**
         * Values for the [TooltipUnderlay.cutoutShape]
         */
        enum class CutoutShape {
            /**
             * In JSON these appear as "rectangle" and "circle".
             */
            @SerializedName("rectangle")
            RECTANGLE,
            @SerializedName("circle")
            CIRCLE;
        }

        /**
         * Starts as false when built with the no-arg constructor.
         */
        var enabled : Boolean = false
        var colorID : String? = null

        var cutoutShape : CutoutShape? = null

        constructor()

        constructor(from: TooltipUnderlay) {
            enabled = from.enabled
            colorID = from.colorID
            cutoutShape = from.cutoutShape
        }
    }
}
