/*
 * loads each PDF page into a zoomable image view through Glide while a progress bar stays visible
 * until the request ends. loadPage starts a request for the page at its full rendered size. The
 * request goes through the PdfPageGlideModel loader chain and into a ScaleImageViewTarget. The
 * shared request listener hides the progress bar when the load either succeeds or fails.
 */
package com.sylavel.newskit.ui.pdf

import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.sylavel.newskit.R
import com.sylavel.newskit.ui.pdf.glide.PdfPageGlideModel
import com.sylavel.newskit.ui.pdf.glide.ScaleImageViewTarget
import com.sylavel.newskit.ui.pdf.renderer.PdfInfo

/**
 * both views are looked up by id and may be null, so a layout without them still inflates and
 * loads.
 */
open class PdfPagerVH(val itemView: View) {
    protected val image: SubsamplingScaleImageView? = itemView.findViewById(R.id.image)
    protected val progress: ProgressBar? = itemView.findViewById(R.id.progress)

    /**
     * if the layout has no image view, nothing is requested and the progress bar keeps its current
     * visibility.
     */
    open fun loadPage(pdfInfo: PdfInfo, page: Int) {
        image?.let {
            progress?.visibility = View.VISIBLE
            Glide.with(itemView)
                .asBitmap()
                .listener(requestListener)
                .load(PdfPageGlideModel(pdfInfo.uri, page))
                .priority(Priority.IMMEDIATE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(ScaleImageViewTarget(it))
        }
    }

    /**
     * returning false from both callbacks tells Glide the event was not consumed, so the target
     * still receives the bitmap or the failure.
     */
    protected open val requestListener: RequestListener<Bitmap> =
        object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                progress?.visibility = View.GONE
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                progress?.visibility = View.GONE
                return false
            }
        }
}
