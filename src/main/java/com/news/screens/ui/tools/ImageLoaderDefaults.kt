package com.news.screens.ui.tools

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.news.screens.errors.imageloader.ImageLoaderException

/** Default bodies of [ImageLoader] members. */
object ImageLoaderDefaults {
    /** The image as a drawable, loaded on the calling thread; throws when it cannot be loaded. */
    @JvmStatic
    fun loadDrawableSync(imageLoader: ImageLoader, context: Context, imageUrl: String): Drawable {
        val bitmap = imageLoader.loadBitmap(context, imageUrl) ?: throw ImageLoaderException("Could not load $imageUrl")
        return BitmapDrawable(context.resources, bitmap)
    }
}
