/*
 * Accessibility list helpers: bind runs the applier keyed by each item's property name and skips
 * items without one, and the lookup returns the first match or null.
 */
package com.news.screens.frames

import com.news.screens.models.base.AccessibilityItem

fun List<AccessibilityItem>.bind(appliers: Map<String, (AccessibilityItem) -> Any?>) =
    forEach { accessibility ->
        appliers[accessibility.propertyName]?.invoke(accessibility)
    }

fun List<AccessibilityItem>.getAccessibilityItemBy(propertyName: String) =
    firstOrNull { it.propertyName == propertyName }
