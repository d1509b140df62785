package com.wd.mobile.core.ext

import android.graphics.Color

/**
 * Parses a colour string, giving defaultColor when it is null or not a colour.
 */
fun parseColorOrDefault(colorString: String?, defaultColor: Int): Int =
    colorString?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: defaultColor

@JvmName("parseColorOrDefaultExt")
fun String?.parseColorOrDefault(defaultColor: Int): Int = parseColorOrDefault(this, defaultColor)
