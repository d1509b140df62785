/*
 * Reads page counts and renders pages through Android's PdfRenderer, opening a new file descriptor
 * and renderer on every call. Both public methods run their work inside withPdfRenderer, which
 * closes the renderer when the call ends. In renderPage, the Resizer picks the pixel size and the
 * BitmapFactory supplies the bitmap. The page is drawn into that bitmap and then closed.
 */
package com.sylavel.newskit.ui.pdf.renderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.annotation.RequiresApi
import timber.log.Timber
import java.io.IOException

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
@Suppress("TooGenericExceptionCaught")
abstract class BaseNativePdfPageRenderer(
    ctx: Context
) : BasePdfPageRenderer(ctx) {

    override fun getPdfInfo(pdfUri: Uri, onError: ((Exception) -> Unit)?): PdfInfo? {
        return withPdfRenderer(pdfUri, onError) { renderer ->
            PdfInfo(
                uri = pdfUri,
                pageCount = renderer.pageCount
            )
        }
    }

    override fun renderPage(
        pdfUri: Uri,
        page: Int,
        resizer: PdfPageRenderer.Resizer,
        bitmapFactory: PdfPageRenderer.BitmapFactory,
        onError: ((Exception) -> Unit)?
    ): Bitmap? {
        return withPdfRenderer(pdfUri, onError) { renderer ->
            val pdfPage = renderer.openPage(page)
            try {
                val targetSize = resizer.resize(pdfPage.width, pdfPage.height)
                val image = bitmapFactory.makeBitmap(
                    targetSize.width,
                    targetSize.height,
                    Bitmap.Config.ARGB_8888
                )
                // With no clip and no transform, the whole page is scaled to fill the bitmap. For
                // example, a 612x792 page resized to 1224x1584 renders at twice its size.
                pdfPage.render(image, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                image
            } finally {
                // The page is closed in finally, so it is released before withPdfRenderer closes
                // the renderer.
                pdfPage.close()
            }
        }
    }

    // Runs block on a PdfRenderer opened for pdfUri; IO errors go to onError (or the log) and yield null.
    protected open fun <T> withPdfRenderer(
        pdfUri: Uri,
        onError: ((IOException) -> Unit)?,
        block: (PdfRenderer) -> T
    ): T? {
        var fileDescriptor: ParcelFileDescriptor? = null
        var renderer: PdfRenderer? = null

        try {
            fileDescriptor = fileDescriptor(pdfUri)
            renderer = PdfRenderer(fileDescriptor)
            return block(renderer)
        } catch (e: IOException) {
            // This handles the case where the PdfRenderer constructor failed; otherwise the
            // renderer owns the descriptor and closes it.
            fileDescriptor?.let { BasePdfPageRenderer.closeQuietly(it) }
            if (onError != null) {
                onError(e)
            } else {
                Timber.d(e)
            }
        } finally {
            // Non-IO exceptions from block skip the catch, but the renderer is still closed here.
            renderer?.close()
        }
        return null
    }

}
