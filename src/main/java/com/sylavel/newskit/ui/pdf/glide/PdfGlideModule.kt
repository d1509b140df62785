/*
 * registers the PDF page loader with Glide, so a PdfPageGlideModel loads into a Bitmap. The
 * loader's bitmaps come from Glide's own bitmap pool.
 */
package com.sylavel.newskit.ui.pdf.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class PdfGlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        val pool = glide.bitmapPool
        // append places this loader after any loaders already registered for the same model and
        // resource types.
        registry.append(
            PdfPageGlideModel::class.java,
            Bitmap::class.java, PdfPageLoaderFactory(context, pool)
        )
    }
}
