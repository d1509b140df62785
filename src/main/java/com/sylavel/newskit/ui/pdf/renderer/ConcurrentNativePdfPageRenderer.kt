/*
 * Adds nothing to the base class, so concurrent calls each open their own renderer and take no
 * lock.
 */
package com.sylavel.newskit.ui.pdf.renderer

import android.content.Context
import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi

@RequiresApi(VERSION_CODES.LOLLIPOP)
open class ConcurrentNativePdfPageRenderer(
    ctx: Context
) : BaseNativePdfPageRenderer(ctx)
