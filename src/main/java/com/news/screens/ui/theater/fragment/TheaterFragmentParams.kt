/*
 * Serializable fragment arguments for a theater: the sealed base holds color styles keyed by
 * string, and Simple adds the theater id, screen ids and target screen id.
 */
package com.news.screens.ui.theater.fragment

import com.news.screens.models.styles.ColorStyle

import java.io.Serializable

sealed class TheaterFragmentParams(val colorStyles: Map<String, ColorStyle> = emptyMap()) : Serializable {
    /** Initializes the [TheaterViewModel] from a [theaterId]. */
    open class Simple(
        val theaterId: String? = null,
        val screenIds: ArrayList<String>? = null,
        val targetScreenId: String? = null,
        colorStyles: Map<String, ColorStyle> = mapOf()
    ) : TheaterFragmentParams(colorStyles)
}
