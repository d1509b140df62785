/*
 * Accessibility item that adds a traits string and counts it in equality and hashing, so items
 * match only when base fields and traits agree.
 */
package com.wd.mobile.core.data.accessibility

import com.news.screens.models.base.AccessibilityItem

class WDAccessibilityItem : AccessibilityItem() {
    /**
     * Must be assigned before equals or hashCode runs, since reading an unset lateinit property
     * throws.
     */
    lateinit var traits: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as WDAccessibilityItem

        if (traits != other.traits) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + traits.hashCode()
        return result
    }
}
