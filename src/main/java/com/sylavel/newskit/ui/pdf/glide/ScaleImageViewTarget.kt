/*
 * displays Glide bitmaps in a SubsamplingScaleImageView. The view is reset when Glide clears the
 * resource. A failed load leaves the view as it was.
 */
package com.sylavel.newskit.ui.pdf.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

open class ScaleImageViewTarget(
    view: SubsamplingScaleImageView
) : CustomViewTarget<SubsamplingScaleImageView, Bitmap>(view) {

    override fun onResourceCleared(placeholder: Drawable?) {
        // releases the view's reference to the bitmap that Glide is about to reclaim.
        view.recycle()
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // cachedBitmap leaves recycling to Glide instead of the view.
        view.setImage(ImageSource.cachedBitmap(resource))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }
}
