/*
 * creates a fresh fetcher for each request and keys it by the model.
 */
package com.sylavel.newskit.ui.pdf.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

/**
 * a [ModelLoader] for rendering PDF pages as [Bitmap]s.
 */
class PdfPageLoader(
    private val adapter: GlidePdfPageRendererAdapter
) : ModelLoader<PdfPageGlideModel, Bitmap> {

    /**
     * the cache key is the model alone, so requests for the same uri and page share one key.
     */
    override fun buildLoadData(
        model: PdfPageGlideModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Bitmap> {
        val fetcher = PdfPageDataFetcher(
            adapter, model, width, height
        )
        return ModelLoader.LoadData(
            ObjectKey(model),
            fetcher
        )
    }

    /**
     * accepts every model of this type.
     */
    override fun handles(model: PdfPageGlideModel): Boolean = true
}
