/*
 * carries one page request from Glide to GlidePdfPageRendererAdapter and tags the result as local
 * data. Rendering runs synchronously inside loadData.
 */
package com.sylavel.newskit.ui.pdf.glide

import android.graphics.Bitmap
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

class PdfPageDataFetcher(
    private val adapter: GlidePdfPageRendererAdapter,
    private val model: PdfPageGlideModel,
    private val width: Int,
    private val height: Int
) : DataFetcher<Bitmap> {

    /**
     * cancel can arrive from a thread other than the one running loadData.
     */
    @Volatile
    private var isCanceled = false

    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in Bitmap>
    ) {
        // cancellation is honoured only before rendering starts. A render already in progress runs
        // to completion.
        if (isCanceled) return
        adapter.loadPage(model, width, height, callback)
    }

    override fun cancel() {
        isCanceled = true
    }

    /**
     * nothing to release, because the bitmap belongs to Glide once it has been delivered.
     */
    override fun cleanup() {
    }
}
