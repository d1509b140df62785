package com.news.screens.ui.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder
import com.news.screens.errors.imageloader.ImageLoaderException
import com.news.screens.models.Image
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.NCImageView
import com.news.screens.ui.tools.ImageLoader.BitmapCallback
import com.news.screens.ui.tools.ImageLoader.CallBack
import com.news.screens.ui.tools.ImageLoader.ImageRequest
import com.news.screens.util.extensions.isActivityFinishingOrDestroyed
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Image loader using Glide
 * @param imageUriTransformer Class to use to transform images URLs
 * @param diskCacheStrategy Define how images should be cached on disk
 */
open class GlideImageLoader(
    val imageUriTransformer: ImageUriTransformer,
    val diskCacheStrategy: DiskCacheStrategy
) : ImageLoader {

    /**
     * Obtains a Bitmap from an image URL asynchronously and returns the result when available
     */
    override suspend fun obtainBitmap(context: Context, imageUrl: String): Bitmap =
        suspendCancellableCoroutine { continuation ->
            loadBitmapAsync(
                context = context,
                imageUrl = imageUrl,
                onSuccess = { bitmap -> continuation.resume(bitmap) },
                onFailure = {
                    continuation.resumeWithException(ImageLoaderException("Exception on obtainBitmap"))
                }
            )
        }

    /**
     * Prefetch a bitmap from an image URL asynchronously and returns when done
     */
    override suspend fun prefetch(context: Context, imageUrl: String) {
        // A failure rethrows the listener's exception here. Cancelling this coroutine does not
        // stop the Glide request already submitted.
        suspendCancellableCoroutine<Unit> { continuation ->
            prefetchImage(
                context = context,
                imageUrl = imageUrl,
                onSuccess = { continuation.resume(Unit) },
                onFailure = { continuation.resumeWithException(it) }
            )
        }
    }

    /**
     * Create a decoder factory for Bitmaps.
     *
     * @param tag A tag to identify the decoder
     */
    override fun createDecoderFactory(context: Context, tag: String): DecoderFactory<ImageDecoder> {
        // Each call builds a new factory bound to this context's Glide request manager.
        return GlideDecoderFactory(
            tag,
            Glide.with(context)
        )
    }

    /**
     * Creates a [RequestBuilder] for glide
     *
     * @param context The context to use
     * @param imageUrl The image URL
     * @param transformWidth Width for image transformer
     * @param transformHeight Height for image transformer
     */
    open fun createGlideRequest(
        context: Context,
        imageUrl: String,
        transformWidth: Int = 0,
        transformHeight: Int = 0,
        skipMemoryCache: Boolean = false
    ): RequestBuilder<Bitmap> =
        Glide.with(context)
            .asBitmap()
            .load(
                imageUriTransformer.transform(
                    imageUrl,
                    transformWidth,
                    transformHeight
                )
            )
            .apply(RequestOptions.diskCacheStrategyOf(diskCacheStrategy))
            .apply(RequestOptions.skipMemoryCacheOf(skipMemoryCache))

    /**
     * Blocks the caller until Glide finishes. Glide's get() throws on the main thread, and the
     * catch below turns that into null.
     */
    override fun loadBitmap(context: Context, imageUrl: String): Bitmap? {
        if (context.isActivityFinishingOrDestroyed()) {
            Timber.e("Error trying to start an image load for a destroyed activity using Glide")
            return null
        }
        // Any load error, including interruption, is logged and returned as null rather than
        // thrown.
        return try {
            createGlideRequest(context, imageUrl).submit().get()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Loads an image from an URL into a [BitmapCallback] which receives the callbacks
     *
     * @param callback [BitmapCallback] to return the values handled by this request
     */
    override fun loadBitmapAsync(context: Context, imageUrl: String, callback: BitmapCallback) {
        // The throwable is dropped, so BitmapCallback only learns that an error happened.
        loadBitmapAsync(
            context,
            imageUrl,
            { callback.onSuccess(it) },
            { callback.onError() }
        )
    }

    override fun loadInto(
        image: Image,
        imageView: ImageView
    ): ImageRequest? {
        // The load outcome is not reported to the caller.
        return loadInto(
            image = image,
            imageView = imageView,
            onSuccess = { },
            onFailure = { }
        )
    }

    /**
     * With a null callback the prefetch still runs but nobody is notified. The failure cause is
     * never passed on.
     */
    override fun prefetchImage(
        context: Context,
        imageUrl: String,
        callback: CallBack?
    ) = prefetchImage(
        context,
        imageUrl,
        { callback?.onSuccess() },
        { callback?.onFailure() }
    )

    /**
     * Loads an image from an URL and passes the result to the given callbacks
     */
    override fun loadBitmapAsync(
        context: Context,
        imageUrl: String,
        onSuccess: (bitmap: Bitmap) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Failure is reported synchronously, before any request exists. Callers must accept
        // onFailure running inside this call; the suspend wrappers rely on that.
        if (context.isActivityFinishingOrDestroyed()) {

            val exception =
                ImageLoaderException("Error trying to start an image load for a destroyed activity using Glide")

            onFailure(exception)
            return
        }

        // Empty or whitespace-only URLs never reach Glide and fail at once.
        if (imageUrl.isNotBlank()) {
            // This load neither reads from nor writes to Glide's memory cache. Disk caching still
            // follows diskCacheStrategy.
            createGlideRequest(context, imageUrl, skipMemoryCache = true)
                .listener(
                    BitmapRequestListenerBase(
                        onSuccess = onSuccess,
                        onFailure = onFailure
                    )
                )
                .submit()
        } else {
            Timber.w("loadBitmapAsync called with an invalid imageUrl: $imageUrl")
            onFailure(ImageLoaderException("loadBitmapAsync called with an invalid imageUrl: $imageUrl"))
        }
    }

    /**
     * Delegates with no placeholder.
     */
    override fun loadInto(
        image: Image,
        imageView: ImageView,
        callback: CallBack?
    ): ImageRequest? = loadInto(
        image = image,
        imageView = imageView,
        callback = callback,
        placeholderDrawable = null
    )

    override fun prefetchImage(
        context: Context,
        imageUrl: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Uses the same synchronous failure path as loadBitmapAsync.
        if (context.isActivityFinishingOrDestroyed()) {
            val exception =
                ImageLoaderException("Error trying to start an image load for a destroyed activity using Glide")

            onFailure(exception)
            return
        }

        if (imageUrl.isNotBlank()) {
            // Low priority lets other loads go first. The bitmap is discarded and the memory cache
            // is skipped, so only the disk cache, under diskCacheStrategy, can retain anything.
            createGlideRequest(context, imageUrl, skipMemoryCache = true)
                .apply(RequestOptions.priorityOf(Priority.LOW))
                .listener(
                    BitmapRequestListener(
                        onSuccess = onSuccess,
                        onFailure = onFailure
                    )
                )
                .submit()
        } else {
            Timber.w("prefetchImage called with an invalid imageUrl: $imageUrl")
            onFailure(ImageLoaderException("prefetchImage called with an invalid imageUrl: $imageUrl"))
        }
    }

    override fun loadInto(
        image: Image,
        imageView: ImageView,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ): ImageRequest? = loadInto(
        image = image,
        imageView = imageView,
        drawable = null,
        onSuccess = onSuccess,
        onFailure = onFailure
    )

    /**
     * The callback is optional, and the failure cause is not passed on.
     */
    override fun loadInto(
        image: Image,
        imageView: ImageView,
        callback: CallBack?,
        placeholderDrawable: Drawable?
    ): ImageRequest? = loadInto(
        image = image,
        imageView = imageView,
        drawable = placeholderDrawable,
        onSuccess = { callback?.onSuccess() },
        onFailure = { callback?.onFailure() })

    /**
     * Loads an image from an URL into a [ImageView] which receives the callbacks
     *
     * @param image [Image] object to be used to display the image
     * @param imageView [ImageView] object where this image will be loaded
     * @param drawable [Drawable] to be shown while the image is loading
     * @param onSuccess The callback to be invoked when the image has loaded successfully
     * @param onFailure The callback to be invoked when the image failed to load
     * @return A [ImageRequest] related to this image load request
     */
    override fun loadInto(
        image: Image,
        imageView: ImageView,
        drawable: Drawable?,
        onSuccess: () -> Unit,
        onFailure: (throwable: Throwable) -> Unit
    ): ImageRequest? {
        // A blank URL returns null without calling either callback.
        val url = image.url.takeIf { it.isNotBlank() } ?: return null
        val context = imageView.context

        // Unlike the async loaders, this path returns null without calling onFailure.
        if (context.isActivityFinishingOrDestroyed()) {
            Timber.e("Error trying to start an image load for a destroyed activity using Glide")
            return null
        }

        (imageView as? NCImageView)?.applyImageParams(image)

        // The image's width and height go to the URI transformer; the other loads pass zero. The
        // memory cache stays enabled here. clearOnDetach clears the request when the view leaves
        // its window and restarts it when the view is reattached.
        val target = createGlideRequest(
            context = context,
            imageUrl = url,
            transformWidth = image.width,
            transformHeight = image.height
        )
            .apply(RequestOptions.placeholderOf(drawable))
            .listener(
                BitmapRequestListener(
                    onSuccess = onSuccess,
                    onFailure = onFailure,
                )
            )
            .into(imageView)
            .clearOnDetach()

        return GlideImageRequest(context, target)
    }
}
