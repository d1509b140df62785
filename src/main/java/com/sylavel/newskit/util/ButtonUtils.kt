package com.sylavel.newskit.util

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat

object ButtonUtils {
    /**
     * Tints the button's icon with [color].
     */
    @JvmStatic
    fun tintButton(button: ImageView, @ColorInt color: Int) {
        ImageViewCompat.setImageTintList(button, ColorStateList.valueOf(color))
    }
}
