/*
 * Finds a bar style by collection key, else the last style marked default, else the first; null
 * only when styles is empty.
 */
package com.news.screens.ui.misc

import com.news.screens.models.styles.BarStyle

open class BarStyleManager(
        val styles: List<BarStyle>
) {
    open val barStyles: Map<String?, BarStyle> by lazy {
        styles.associateBy { it.collectionKey }
    }

    open val default: BarStyle? by lazy {
        styles.findLast { it.isDefault } ?: styles.firstOrNull()
    }

    open fun getBarStyle(id: String?): BarStyle? {
        return barStyles[id] ?: default
    }
}
