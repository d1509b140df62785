/*
 * supplies Glide with PdfPageLoaders that all share one renderer adapter. The adapter is created,
 * and its dependency injection done, only on first use.
 */
package com.sylavel.newskit.ui.pdf.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/**
 * a [ModelLoaderFactory] for a [PdfPageLoader]
 */
open class PdfPageLoaderFactory(
    protected val ctx: Context,
    protected val bitmapPool: BitmapPool
) : ModelLoaderFactory<PdfPageGlideModel, Bitmap> {

    /**
     * the lazy delegate builds the adapter once, so every loader from this factory shares one
     * instance.
     */
    protected open val adapter: GlidePdfPageRendererAdapter by lazy {
        GlidePdfPageRendererAdapter(ctx, bitmapPool)
    }

    override fun build(
        multiFactory: MultiModelLoaderFactory
    ): ModelLoader<PdfPageGlideModel, Bitmap>
            = PdfPageLoader(adapter)

    /**
     * nothing to release, because the adapter holds no resources of its own here.
     */
    override fun teardown() {
    }
}
