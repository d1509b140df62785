/*
 * Loads an Image model into an ImageView with Glide, cropped to a circle, after clamping the
 * model's width and height to at least 0. The clamped size builds the transformed URL and is
 * written back into the Image before an NCImageView applies it, so the caller's model is changed.
 * For example, a width of -1 becomes 0 in both places.
 */
package com.wd.mobile.frames.common.tools

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.news.screens.models.Image
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.NCImageView
import com.news.screens.ui.tools.GlideImageLoader
import com.news.screens.ui.tools.GlideImageRequest
import com.news.screens.ui.tools.ImageLoader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WDGlideRoundImageLoader @Inject constructor(
    imageUriTransformer: ImageUriTransformer
) : GlideImageLoader(imageUriTransformer, DiskCacheStrategy.ALL) {

    override fun loadInto(image: Image, imageView: ImageView): ImageLoader.ImageRequest? {
        // An empty or null URL returns null without starting a load or touching the view.
        if (TextUtils.isEmpty(image.url)) {
            return null
        }

        val imageWidth = image.width.coerceAtLeast(0)
        val imageHeight = image.height.coerceAtLeast(0)

        // circleCrop fits the centre of the image into a circle, so no separate CenterCrop is
        // applied.
        val target = Glide.with(imageView.context.applicationContext)
            .load(imageUriTransformer.transform(image.url, imageWidth, imageHeight))
            .apply(RequestOptions().circleCrop())
            .into(imageView)
        // The request is cleared once the view detaches from its window.
        target.clearOnDetach()

        if (imageView is NCImageView) {
            imageView.apply {
                image.width = imageWidth
                image.height = imageHeight
                applyImageParams(image)
            }
        }
        return GlideImageRequest(imageView.context, target)
    }
}
