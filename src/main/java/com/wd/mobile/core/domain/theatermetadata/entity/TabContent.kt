/*
 * Tab data pairing text and a screenId with two images; only accessibilityConfig can change, and
 * it starts as null.
 */
package com.wd.mobile.core.domain.theatermetadata.entity

import com.news.screens.models.base.AccessibilityItem

data class TabContent(
    val text: String,
    val nonHighlightImage: ImageEntity?,
    val image: ImageEntity,
    val screenId: String,
    var accessibilityConfig: List<AccessibilityItem>? = null
)
