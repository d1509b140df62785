/*
 * Captures a view's on-screen pixels and writes bitmaps as image files under the app's private
 * files directory, returning a FileProvider content Uri. saveViewAsBitmap works out the view's
 * rectangle in window coordinates, then captures it by drawing the decor view before Oreo or with
 * PixelCopy from Oreo on. It passes the result to save as PNG and then recycles it. save gets a
 * file from createImageFile, compresses into it and maps it to a Uri with getPublicUri, returning
 * null on failure.
 */
package com.news.screens.util.bitmaps

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.news.screens.util.versions.VersionChecker
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

open class BitmapSaverImpl(
    val versionChecker: VersionChecker
) : BitmapSaver {

    override suspend fun save(
        context: Context,
        bitmap: Bitmap,
        dirName: String,
        type: BitmapSaver.Type
    ): Uri? {

        val file = createImageFile(context, dirName, type)

        try {
            FileOutputStream(file).use { os ->
                val (format, quality) = when (type) {
                    BitmapSaver.Type.JPG -> Bitmap.CompressFormat.JPEG to 90
                    // PNG is lossless, so compress ignores the quality of 10.
                    BitmapSaver.Type.PNG -> Bitmap.CompressFormat.PNG to 10
                }
                bitmap.compress(format, quality, os)
            }
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }

        return getPublicUri(context, file)
    }


    override suspend fun saveViewAsBitmap(view: View, dirName: String): Uri? {
        val bitmap: Bitmap?
        val activity = view.context as Activity
        val window = activity.window

        val coordinates = IntArray(2)
        // For example, a 300x200 view at window position (40, 120) gives Rect(40, 120, 340, 320).
        view.getLocationInWindow(coordinates)
        val srcRectWindow = Rect(
            coordinates[0],
            coordinates[1],
            coordinates[0] + view.width,
            coordinates[1] + view.height
        )

        bitmap = if (!versionChecker.isOreoOrNewer()) {
            viewToBitmap(window, view, srcRectWindow)
        } else {
            viewToBitmapOreo(window, view, srcRectWindow)
        }

        return bitmap?.let {
            save(view.context, it, dirName, BitmapSaver.Type.PNG)

        }.also {
            // The bitmap is recycled after save returns, whether it produced a Uri or null.
            bitmap?.recycle()

        }
    }

    open suspend fun viewToBitmap(window: Window, view: View, srcRect: Rect): Bitmap? {
        val rootView = window.decorView.rootView

        // Draws the whole window, copies out only srcRect, then frees the full-size bitmap.
        val fullBitmap = rootView.drawToBitmap()
        val bitmap = fullBitmap.run {
            Bitmap.createBitmap(this, srcRect.left, srcRect.top, srcRect.width(), srcRect.height())
        }.also {
            fullBitmap.recycle()
        }

        return bitmap
    }

    @TargetApi(Build.VERSION_CODES.O)
    open suspend fun viewToBitmapOreo(window: Window, view: View, srcRect: Rect): Bitmap? =
        Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        ).let { bitmap ->
            val onCopyFinishedListener = Handler(Looper.getMainLooper())

            // Suspends until the callback resumes with the filled bitmap, or with null after
            // recycling it on failure.
            suspendCoroutine<Bitmap?> { c ->
                PixelCopy.request(window, srcRect, bitmap, { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        c.resume(bitmap)

                    } else {
                        bitmap.recycle()

                        val message = "PixelCopy failed, error code: $copyResult"
                        Timber.e(message)
                        c.resume(null)
                    }
                }, onCopyFinishedListener)
            }
        }


    open fun createImageFile(
        context: Context,
        dirName: String,
        type: BitmapSaver.Type
    ): File {
        val imagesFolder = File(context.filesDir, dirName)

        if (!imagesFolder.exists()) {
            imagesFolder.mkdir()
        }

        return File(
            imagesFolder,
            "${System.currentTimeMillis()}.${type.toString().lowercase()}"
        )
    }

    open fun getPublicUri(context: Context, file: File): Uri? {
        return try {
            // The authority is the package name plus ".fileprovider". A file outside that
            // provider's declared paths throws IllegalArgumentException, which is turned into
            // null.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Failed to get public Uri, FileProvider must declare: ${file.path}")
            null
        }
    }

}
