/*
 * Holds one bubble's offsets, scale, and start and end colors, with the colors as packed color
 * ints.
 */
package com.wd.mobile.frames.common.model

import androidx.annotation.ColorInt

class WDBubble(val translationLeft : Float,
               val translationDown : Float,
               val scale : Float,
               @ColorInt val colorBubbleStart : Int,
               @ColorInt val colorBubbleEnd : Int)
