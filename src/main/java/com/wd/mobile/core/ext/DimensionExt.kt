package com.wd.mobile.core.ext

import android.content.Context
import kotlin.math.roundToInt

/** Pixels as density-independent pixels on this screen. */
fun pxToDp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density).roundToInt()
