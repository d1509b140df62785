package com.news.screens.models.styles

import java.io.Serializable

open class Style: Serializable{
    constructor()

    /**
     * Each list is a new list, but the styles inside are shared with from; a null list stays null.
     */
    constructor(from: Style){
        frameStyles = from.frameStyles?.toList()
        textStyles = from.textStyles?.toList()
        colorStyles = from.colorStyles?.toList()
        gradientStyles = from.gradientStyles?.toList()
    }

    // List of all the frame styles.
    var frameStyles: List<FrameStyle>? = null
    // List of all the frame text styles
    var textStyles: List<FrameTextStyle>? = null
    // List of all the color styles.
    var colorStyles: List<ColorStyle>? = null
    // List of all the gradient styles.
    var gradientStyles: List<GradientStyle>? = null
}
