/*
 * Supplies Media3 with bitmaps by decoding raw bytes or loading URIs through Glide, each as a
 * coroutine on the IO dispatcher exposed as a Guava ListenableFuture. Both paths return immutable
 * copies, and a failed URI load yields a 1x1 placeholder rather than a failed future.
 */
package com.wd.mobile.player.media.notifications

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.media3.common.util.BitmapLoader
import androidx.media3.common.util.Util
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.google.common.util.concurrent.ListenableFuture
import com.wd.mobile.core.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.guava.future

class CustomBitmapLoader @Inject constructor(
    private val context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : BitmapLoader {
    private val scope = CoroutineScope(dispatcher)

    override fun decodeBitmap(data: ByteArray): ListenableFuture<Bitmap> {
        return scope.future {
            val options = BitmapFactory.Options().apply {
                inMutable = true
            }

            // The RGB_565 copy uses two bytes per pixel with no alpha, half of ARGB_8888; if the
            // bytes cannot be decoded, the null result makes copy throw and the future fails.
            BitmapFactory.decodeByteArray(data, 0, data.size, options)
                .copy(Bitmap.Config.RGB_565, false)
        }
    }

    override fun loadBitmap(uri: Uri): ListenableFuture<Bitmap> {
        return scope.future {
            try {
                // override(400) asks Glide for a 400x400 target size, and get() blocks this IO
                // thread until the load completes.
                val target: FutureTarget<Bitmap> = Glide.with(context).asBitmap().load(uri).override(400).submit()
                var bitmap: Bitmap = target.get()

                // Alpha images are flattened to RGB_565; either copy detaches the result from
                // Glide's bitmap before the target is cleared below.
                if (bitmap.hasAlpha()) {
                    bitmap = bitmap.copy(Bitmap.Config.RGB_565, false)
                } else {
                    bitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
                }
                // Clean up resources
                Glide.with(context).clear(target)
                bitmap
            } catch (e: Exception) {
                // Return a 1x1 placeholder bitmap
                Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
            }
        }
    }

    override fun supportsMimeType(mimeType: String): Boolean {
        return Util.isBitmapFactorySupportedMimeType(mimeType)
    }
}
