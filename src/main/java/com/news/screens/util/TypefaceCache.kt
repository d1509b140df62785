package com.news.screens.util

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import timber.log.Timber

/**
 * Typefaces by the font names that text styles give: a font resource of that name (res/font), else
 * assets/fonts/<name>(.ttf|.otf). Each is loaded once; an unknown name gives null.
 */
open class TypefaceCache {
    private val cache = mutableMapOf<String, Typeface?>()

    @Synchronized
    open fun getTypeface(context: Context, fontName: String): Typeface? =
        cache.getOrPut(fontName) { load(context.applicationContext ?: context, fontName) }

    private fun load(context: Context, fontName: String): Typeface? {
        val resName = fontName.substringBeforeLast('.').lowercase().replace(Regex("[^a-z0-9_]"), "_")
        val resId = context.resources.getIdentifier(resName, "font", context.packageName)
        if (resId != 0) {
            try {
                return ResourcesCompat.getFont(context, resId)
            } catch (e: Exception) {
                Timber.w(e, "Font resource %s not loaded", resName)
            }
        }
        val candidates = if (fontName.contains('.')) listOf(fontName) else listOf("$fontName.ttf", "$fontName.otf", fontName)
        for (name in candidates) {
            try {
                return Typeface.createFromAsset(context.assets, "$FONTS_DIR/$name")
            } catch (e: RuntimeException) {
                // not this name
            }
        }
        Timber.w("Font %s not found", fontName)
        return null
    }

    companion object {
        const val FONTS_DIR = "fonts"
    }
}
