/*
 * Supplies subclasses with read-only descriptors opened through the Context's content resolver,
 * plus a helper that closes a resource without letting it throw.
 */
package com.sylavel.newskit.ui.pdf.renderer

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.Closeable
import java.io.IOException

abstract class BasePdfPageRenderer(
    protected val ctx: Context
) : PdfPageRenderer {

    @Throws(IOException::class)
    protected fun fileDescriptor(uri: Uri): ParcelFileDescriptor {
        // A null descriptor becomes an IOException, so callers only need to handle IOException.
        return ctx.contentResolver.openFileDescriptor(uri, "r")
            ?: throw IOException("Couldn't obtain $uri file descriptor.")
    }

    companion object {
        fun closeQuietly(closeable: Closeable) {
            try {
                closeable.close()
            } catch (e: IOException) {
                // Ignore
            }
        }
    }
}
