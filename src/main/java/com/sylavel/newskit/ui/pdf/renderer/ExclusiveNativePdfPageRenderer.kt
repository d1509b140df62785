/*
 * Serialises only renderPage, using a lock kept in the companion object. getPdfInfo is inherited
 * and runs unlocked.
 */
package com.sylavel.newskit.ui.pdf.renderer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

// Renders one page at a time across all instances.
@SuppressLint("NewApi")
@RequiresApi(VERSION_CODES.LOLLIPOP)
open class ExclusiveNativePdfPageRenderer(
    ctx: Context
) : ConcurrentNativePdfPageRenderer(ctx) {

    override fun renderPage(
        pdfUri: Uri,
        page: Int,
        resizer: PdfPageRenderer.Resizer,
        bitmapFactory: PdfPageRenderer.BitmapFactory,
        onError: ((Exception) -> Unit)?
    ): Bitmap? {
        // The lock is taken before the try, so unlock runs only after a successful lock.
        lock.lock()
        try {
            return super.renderPage(pdfUri, page, resizer, bitmapFactory, onError)
        } finally {
            lock.unlock()
        }
    }

    companion object {
        /**
         * A fair lock admits waiting threads in arrival order. It is reentrant, so a subclass
         * override that calls super while holding it does not deadlock.
         */
        val lock: Lock = ReentrantLock(true)
    }
}
