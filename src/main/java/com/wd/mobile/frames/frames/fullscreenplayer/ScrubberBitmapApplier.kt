/*
 * Serves as a Bitmap callback: it wraps the image in a BitmapDrawable built with the item view's
 * resources and sets it as the progress bar's scrubber.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/**
 * Applies a loaded scrubber bitmap to the progress bar.
 */
internal class ScrubberBitmapApplier(
    private val holder: WDFullscreenPlayerViewHolder
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        holder.progressBar.setScrubberDrawable(
            BitmapDrawable(holder.itemView.resources, bitmap)
        )
        // Requests a redraw so the new scrubber appears.
        holder.progressBar.invalidate()
    }
}
