package com.news.screens.util.color

import androidx.annotation.ColorInt

/** Parses a colour string ("#RGB", "#RRGGBB", "#AARRGGBB" or a colour name); throws when invalid. */
interface ColorParser {
    @ColorInt
    fun parse(colorString: String): Int
}
