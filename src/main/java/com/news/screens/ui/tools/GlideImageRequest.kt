package com.news.screens.ui.tools

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.news.screens.util.extensions.isActivityFinishingOrDestroyed

/** A Glide load into [target]; cancelling clears it (unless the activity is already gone). */
open class GlideImageRequest(private val context: Context, private val target: Target<*>) : ImageLoader.ImageRequest {
    override fun cancel() {
        if (!context.isActivityFinishingOrDestroyed()) Glide.with(context).clear(target)
    }
}
