/*
 * Registers the SVG decoder and transcoder with Glide, so a stream can be decoded into an SVG and
 * then transcoded into a PictureDrawable when a caller asks for one.
 */
package com.news.screens.ui.tools.imageloader.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.LibraryGlideModule
import com.caverock.androidsvg.SVG

import java.io.InputStream

@GlideModule
class SvgGlideModule : LibraryGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgGlideDrawableTranscoder())
                .append(InputStream::class.java, SVG::class.java, SvgGlideDecoder())
    }

}
