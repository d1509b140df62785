package com.sylavel.newskit.util.extensions

import java.util.Locale
import kotlin.math.abs

/**
 * Strict less-than, so a difference exactly equal to precision counts as not equal.
 */
fun Float.equals(other: Float, precision: Float): Boolean {
    return abs(this - other) < precision
}

fun Float.round(decimals: Int = 2): Float {
    // rounds by formatting to the given number of decimals and parsing the result back
    return "%.${decimals}f".format(Locale.US, this).toFloat()
}
