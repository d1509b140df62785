/*
 * Defines how a PDF page is turned into a Bitmap and how its page count is read. A Resizer maps
 * the page size to an output size, and a BitmapFactory supplies the target bitmap. The companion
 * provides defaults that keep the native page size and allocate a fresh bitmap, plus a stub
 * implementation.
 */
package com.sylavel.newskit.ui.pdf.renderer

import android.graphics.Bitmap
import android.net.Uri

interface PdfPageRenderer {

    fun renderPage(
        pdfUri: Uri,
        page: Int,
        resizer: Resizer = defaultResizer,
        bitmapFactory: BitmapFactory = defaultBitmapFactory,
        onError: ((Exception) -> Unit)? = null
    ): Bitmap?

    fun getPdfInfo(pdfUri: Uri, onError: ((Exception) -> Unit)? = null): PdfInfo?

    interface Resizer {
        // In the native renderers, the inputs are the PdfRenderer page's width and height.
        fun resize(pageWidth: Int, pageHeight: Int): TargetSize
    }

    interface BitmapFactory {
        fun makeBitmap(
            width: Int,
            height: Int,
            config: Bitmap.Config = Bitmap.Config.ARGB_8888
        ): Bitmap
    }

    data class TargetSize(
        val width: Int,
        val height: Int
    )

    companion object {
        /**
         * Both methods throw UnsupportedOperationException instead of returning null, so any
         * onError passed in is never called.
         */
        val stubPdfPageRenderer = object : PdfPageRenderer {
            override fun getPdfInfo(pdfUri: Uri, onError: ((Exception) -> Unit)?): Nothing {
                throw UnsupportedOperationException()
            }

            override fun renderPage(
                pdfUri: Uri,
                page: Int,
                resizer: Resizer,
                bitmapFactory: BitmapFactory,
                onError: ((Exception) -> Unit)?
            ): Bitmap? {
                throw UnsupportedOperationException()
            }
        }

        val defaultResizer = object :
            Resizer {
            override fun resize(pageWidth: Int, pageHeight: Int): TargetSize {
                // Output matches the page size, so a 612x792 page gives a 612x792-pixel bitmap.
                return TargetSize(pageWidth, pageHeight)
            }
        }

        val defaultBitmapFactory = object :
            BitmapFactory {
            override fun makeBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
                return Bitmap.createBitmap(width, height, config)
            }
        }
    }
}
