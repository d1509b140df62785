/*
 * Loads an Image model into an ImageView with Glide, sized from the model's dp width and height,
 * and reports the result through success and failure callbacks. Callers can queue extra
 * RequestOptions with setCornerRadius before calling loadInto. loadInto applies the queued options
 * to its request and then empties the queue, so each queued option affects one load. The queue
 * lives on a singleton, so every caller shares it, and the setCornerRadius-then-loadInto order has
 * to hold for each load.
 */
package com.wd.mobile.frames.common.tools

import android.text.TextUtils
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.news.screens.models.Image
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.NCImageView
import com.news.screens.ui.tools.GlideImageLoader
import com.news.screens.ui.tools.GlideImageRequest
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.extensions.dpToPx
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WDGlideImageLoader @Inject constructor(
    imageUriTransformer: ImageUriTransformer
) : GlideImageLoader(imageUriTransformer, DiskCacheStrategy.ALL), ImageTransformator {

    // Applied to the next load only, then cleared.
    private val additionalTransformations = mutableListOf<RequestOptions>()

    override fun loadInto(
        image: Image,
        imageView: ImageView,
        placeHolder: Drawable?,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ): ImageLoader.ImageRequest? {
        // An empty or null URL returns null before the queue is cleared, so options queued for
        // this call carry over to the following load.
        if (TextUtils.isEmpty(image.url)) {
            return null
        }

        // Image width and height are in dp, so they are converted to pixels to make Glide decode
        // at the size they cover on screen.
        val options = RequestOptions()
            .override(
                imageView.context.dpToPx(image.width),
                imageView.context.dpToPx(image.height)
            )
        var request = Glide.with(imageView.context.applicationContext)
            .applyDefaultRequestOptions(options)
            .load(imageUriTransformer.transform(image.url, image.width, image.height))

        if (imageView is NCImageView) {
            imageView.applyImageParams(image)
        }
        if (placeHolder != null) {
            request = request.apply(
                RequestOptions.placeholderOf(placeHolder)
            )
        }
        // Queued options go on after the placeholder and before the listener. The queue is emptied
        // straight away so a later load starts with none.
        applyAdditionalTransformations(request)
        clearAdditionalTransformationsList()

        request = request
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    exception: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A null exception still reaches onFailure, wrapped in an
                    // IllegalStateException, so callers always get a Throwable.
                    if (exception != null) {
                        onFailure(exception)
                        Timber.e("Error loading loadedImage: %s", exception.message)
                    } else {
                        onFailure(IllegalStateException("Exception during load image"))
                    }
                    // Returning false leaves Glide to carry on with its default failure handling
                    // for the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onSuccess.invoke()
                    // As on failure, false leaves it to Glide to set the drawable on the view.
                    return false
                }
            })
        val target = request.into(imageView)
        // clearOnDetach makes Glide clear the request when the view detaches from its window, so a
        // removed view does not keep its load running.
        target.clearOnDetach()

        return GlideImageRequest(imageView.context, target)
    }

    /**
     * Queues a centre-crop for the next load, with corners rounded to radius pixels when radius is
     * above 0. For example, 12 queues CenterCrop then RoundedCorners(12), while 0 or below queues
     * CenterCrop alone.
     */
    override fun setCornerRadius(radius: Int) {
        // Glide refuses a radius of 0 (no rounding): such an image is only centre-cropped
        val options = if (radius > 0) RequestOptions().transform(CenterCrop(), RoundedCorners(radius)) else RequestOptions().transform(CenterCrop())
        additionalTransformations.add(options)
    }

    private fun applyAdditionalTransformations(request: RequestBuilder<Drawable>) {
        additionalTransformations.forEach(request::apply)
    }

    private fun clearAdditionalTransformationsList() {
        additionalTransformations.clear()
    }
}
