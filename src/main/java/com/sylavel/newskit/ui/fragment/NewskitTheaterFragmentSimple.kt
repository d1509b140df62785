/*
 * Simple theater params with every argument optional: ids default to null and color styles to an
 * empty map.
 */
package com.sylavel.newskit.ui.fragment

import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.theater.fragment.TheaterFragmentParams

open class NewskitTheaterFragmentSimple(
    theaterId: String? = null,
    screenIds: ArrayList<String>? = null,
    targetScreenId: String? = null,
    colorStyles: Map<String, ColorStyle> = mapOf()

): TheaterFragmentParams.Simple(theaterId, screenIds, targetScreenId, colorStyles)
