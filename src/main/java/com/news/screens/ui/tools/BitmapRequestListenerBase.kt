package com.news.screens.ui.tools

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.news.screens.errors.imageloader.ImageLoaderException
import timber.log.Timber

/**
 * Reports Glide bitmap results to callbacks but never consumes them, so the target still gets
 * every outcome.
 */
open class BitmapRequestListenerBase(
    val onSuccess: (bitmap: Bitmap) -> Unit,
    val onFailure: (Throwable) -> Unit,
) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // A null GlideException still counts as a failure, with a fallback message.
        val exception = ImageLoaderException(e?.message ?: "Error loading bitmap")
        onFailure.invoke(exception)
        Timber.e(exception)

        //Return false to indicate that the error was not handled here, so Glide
        //still notifies the target.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // A null resource is treated as a failure, so one of the two callbacks always runs.
        resource?.let { bitmap ->
            onSuccess.invoke(bitmap)
        } ?: onFailure.invoke(ImageLoaderException("Error loading bitmap"))

        //Return false so Glide still delivers the resource to the target.
        return false
    }
}
