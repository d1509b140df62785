/*
 * turns Glide's requested size into a render size that keeps the page's aspect ratio. It uses the
 * smaller of the two width and height ratios, so the page fits inside the target. A side given as
 * SIZE_ORIGINAL does not limit the scale.
 */
package com.sylavel.newskit.ui.pdf.glide

import com.bumptech.glide.request.target.Target
import com.sylavel.newskit.ui.pdf.renderer.PdfPageRenderer
import kotlin.math.min
import kotlin.math.roundToInt

class GlideTargetResizer(
    private val targetWidth: Int,
    private val targetHeight: Int
) : PdfPageRenderer.Resizer {

    override fun resize(pageWidth: Int, pageHeight: Int): PdfPageRenderer.TargetSize {
        // with both sides set to SIZE_ORIGINAL, as PdfPagerVH requests, the page renders at its
        // own size.
        if (targetWidth == Target.SIZE_ORIGINAL && targetHeight == Target.SIZE_ORIGINAL) {
            return PdfPageRenderer.TargetSize(pageWidth, pageHeight)
        }

        // a single SIZE_ORIGINAL side gets an unbounded ratio, so only the other side limits the
        // scale.
        val realTargetWidth = if (targetWidth == Target.SIZE_ORIGINAL) {
            Int.MAX_VALUE
        } else {
            targetWidth
        }

        val realTargetHeight = if (targetHeight == Target.SIZE_ORIGINAL) {
            Int.MAX_VALUE
        } else {
            targetHeight
        }

        // for example, a 1080-wide target with SIZE_ORIGINAL height and a 612x792 page gives scale
        // 1080/612 ≈ 1.765. That renders at 1080x1398.
        val scale = min(
            realTargetWidth / pageWidth.toFloat(),
            realTargetHeight / pageHeight.toFloat()
        )

        return PdfPageRenderer.TargetSize(
            width = (pageWidth * scale).roundToInt(),
            height = (pageHeight * scale).roundToInt()
        )
    }

}
