package com.news.screens.ui.misc

import com.news.screens.preferences.Preference

/** Steps the stored text scale to the next size, back to the smallest after the largest. */
open class TextScaleCycler(private val textScale: Preference<Float>) {

    open fun call() {
        val current = textScale.get()
        textScale.set(SCALES.firstOrNull { it > current + EPSILON } ?: SCALES.first())
    }

    companion object {
        val SCALES = floatArrayOf(0.85f, 1f, 1.15f, 1.3f)
        private const val EPSILON = 0.001f
    }
}
