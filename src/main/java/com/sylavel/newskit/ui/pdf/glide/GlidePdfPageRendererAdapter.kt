/*
 * bridges Glide's fetch step to the injected PdfPageRenderer. It renders a page into a bitmap
 * taken from Glide's bitmap pool and reports the result or the error to Glide's callback. Property
 * initializers run in declaration order, so `injected` must stay declared above the init block
 * that fills it.
 */
package com.sylavel.newskit.ui.pdf.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.ui.pdf.renderer.PdfPageRenderer
import javax.inject.Inject

open class GlidePdfPageRendererAdapter(
    ctx: Context,
    protected val bitmapPool: BitmapPool
) {
    private val injected = Injected()
    protected val pdfPageRenderer
        get() = injected.pdfPageRenderer

    /**
     * bitmaps are taken from Glide's pool so page renders reuse memory Glide already manages.
     */
    protected open val bitmapFactory = object : PdfPageRenderer.BitmapFactory {
        override fun makeBitmap(
            width: Int,
            height: Int,
            config: Bitmap.Config
        ) = bitmapPool.get(width, height, config)
    }

    init {
        // the cast throws if the application class is not NewsKitApplication.
        val appCtx = ctx.applicationContext as NewsKitApplication
        appCtx.newsKitComponent.pdfSubcomponentBuilder()
            .build()
            .inject(injected)
    }

    /**
     * the renderer's error lambda reports failure. onDataReady is called only when a bitmap comes
     * back, so a null result without an error call leaves the callback unanswered.
     */
    open fun loadPage(
        model: PdfPageGlideModel,
        width: Int,
        height: Int,
        callback: DataFetcher.DataCallback<in Bitmap>
    ) {
        val resizer: PdfPageRenderer.Resizer = makeResizer(model, width, height)
        val bitmap = pdfPageRenderer.renderPage(
            model.pdfUri,
            model.page,
            resizer,
            bitmapFactory
        ) {
            callback.onLoadFailed(it)
        }

        if (bitmap != null) {
            callback.onDataReady(bitmap)
        }
    }

    /**
     * the default ignores the model. Subclasses can override this to size pages per document or
     * page.
     */
    open fun makeResizer(
        model: PdfPageGlideModel,
        width: Int,
        height: Int
    ): PdfPageRenderer.Resizer = GlideTargetResizer(width, height)

    class Injected {
        @Inject
        lateinit var pdfPageRenderer: PdfPageRenderer
    }
}
