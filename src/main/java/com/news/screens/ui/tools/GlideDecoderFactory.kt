package com.news.screens.ui.tools

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.RequestManager
import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder

/** Decoders for the zoomable image view that load the image through Glide (cache, SVG, local://). */
open class GlideDecoderFactory(
    private val tag: String,
    private val requestManager: RequestManager
) : DecoderFactory<ImageDecoder> {

    override fun make(): ImageDecoder = ImageDecoder { _: Context, uri: Uri ->
        requestManager.asBitmap().load(uri).submit().get() as Bitmap
    }
}
