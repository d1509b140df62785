/*
 * Parses an SVG document from a stream into an AndroidSVG SVG object for Glide, ignoring the
 * requested width and height, and turns a parse failure into an IOException so Glide treats it as
 * a failed load.
 */
package com.news.screens.ui.tools.imageloader.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import java.io.IOException
import java.io.InputStream

/**
 * Decodes an SVG document from an [InputStream] for Glide.
 */
class SvgGlideDecoder : ResourceDecoder<InputStream, SVG> {

    /**
     * Accepts every stream without peeking at it, so any InputStream routed to an SVG resource
     * reaches decode.
     */
    override fun handles(source: InputStream, options: Options) = true

    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)
            return SimpleResource(svg)
        } catch (ex: SVGParseException) {
            throw IOException("Cannot load SVG from stream", ex)
        }

    }

}
