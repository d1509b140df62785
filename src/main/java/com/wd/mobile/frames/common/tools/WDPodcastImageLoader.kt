/*
 * Loads an Image model into an ImageView with Glide at a fixed 360-pixel size. The image is
 * centre-cropped, with corners rounded by a radius read from a dimension resource. As in the
 * circular loader, width and height are clamped to at least 0, used to build the URL and written
 * back into the Image before an NCImageView applies them.
 */
package com.wd.mobile.frames.common.tools

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.news.screens.models.Image
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.NCImageView
import com.news.screens.ui.tools.GlideImageLoader
import com.news.screens.ui.tools.GlideImageRequest
import com.news.screens.ui.tools.ImageLoader
import com.wd.mobile.frames.R
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt

@Singleton
class WDPodcastImageLoader @Inject constructor(
    imageUriTransformer: ImageUriTransformer
) : GlideImageLoader(imageUriTransformer, DiskCacheStrategy.ALL) {

    override fun loadInto(image: Image, imageView: ImageView): ImageLoader.ImageRequest? {
        if (TextUtils.isEmpty(image.url)) {
            return null
        }

        val imageWidth = image.width.coerceAtLeast(0)
        val imageHeight = image.height.coerceAtLeast(0)
        val context = imageView.context

        // getDimension returns pixels as a float for the screen density, so 8dp on a 2.5x screen
        // gives 20.0. roundToInt turns that into the whole-pixel radius that RoundedCorners takes.
        val cornerRadius = context.resources.getDimension(R.dimen.cover_round_corner_radius).roundToInt()

        // override(360) sets a 360 by 360 pixel target whatever the model's size. CenterCrop runs
        // before RoundedCorners, so the corners are rounded on the cropped square and not on the
        // full image.
        val target = Glide.with(imageView.context.applicationContext)
            .load(imageUriTransformer.transform(image.url, imageWidth, imageHeight))
            .apply(
                RequestOptions()
                    .override(360)
                    .transform(CenterCrop(), RoundedCorners(cornerRadius)))
            .into(imageView)
        target.clearOnDetach()

        if (imageView is NCImageView) {
            imageView.apply {
                image.width = imageWidth
                image.height = imageHeight
                applyImageParams(image)
            }
        }

        // The request is wrapped with the view's own context, while the load above runs on the
        // application context.
        return GlideImageRequest(context, target)
    }
}
