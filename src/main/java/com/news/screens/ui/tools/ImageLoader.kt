/*
 * Declares the contract screens use to load images: binding an Image into an ImageView, loading
 * bitmaps by URL synchronously, by callback or by suspension, prefetching, and building a decoder
 * factory for the subsampling image view library. Most operations come as overload pairs, one
 * taking a listener interface and one taking success/failure lambdas. View-bound loads return a
 * nullable ImageRequest whose cancel() lets a caller stop a pending load. The deprecated
 * synchronous drawable load has a default body that delegates to ImageLoaderDefaults, so
 * implementers need not write it.
 */
package com.news.screens.ui.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder
import com.news.screens.models.Image

interface ImageLoader {

    fun loadInto(image: Image, imageView: ImageView): ImageRequest?
    fun loadInto(
        image: Image,
        imageView: ImageView,
        callback: CallBack?
    ): ImageRequest?

    fun loadInto(
        image: Image,
        imageView: ImageView,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ): ImageRequest?

    fun loadInto(
        image: Image,
        imageView: ImageView,
        placeholderDrawable: Drawable?,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ): ImageRequest?

    fun loadInto(
        image: Image,
        imageView: ImageView,
        callback: CallBack?,
        placeholderDrawable: Drawable?
    ): ImageRequest?

    @Deprecated("")
    fun loadDrawableSync(context: Context, imageUrl: String): Drawable = ImageLoaderDefaults.loadDrawableSync(this, context, imageUrl)

    fun loadBitmap(context: Context, imageUrl: String): Bitmap?

    fun loadBitmapAsync(
        context: Context,
        imageUrl: String,
        callback: BitmapCallback
    )

    fun loadBitmapAsync(
        context: Context,
        imageUrl: String,
        onSuccess: (Bitmap) -> Unit,
        onFailure: (Throwable) -> Unit
    )

    fun prefetchImage(context: Context, imageUrl: String, callback: CallBack?)

    fun prefetchImage(
        context: Context,
        imageUrl: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    )

    suspend fun prefetch(context: Context, imageUrl: String)

    /**
     * Suspending form of loadBitmap, but with a non-null return, so failure cannot be reported by
     * returning null.
     */
    suspend fun obtainBitmap(context: Context, imageUrl: String): Bitmap

    fun createDecoderFactory(context: Context, tag: String): DecoderFactory<ImageDecoder>

    /**
     * Unlike the lambda overloads, onFailure here receives no Throwable, so the cause is not
     * passed on.
     */
    interface CallBack {
        fun onSuccess()
        fun onFailure()
    }

    interface ImageRequest {
        fun cancel()
    }

    interface BitmapCallback {
        fun onSuccess(bitmap: Bitmap)
        fun onError()
    }

    companion object {
        const val PREFIX_LOCAL = "local://"
    }
}
