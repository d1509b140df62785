package com.wd.mobile.core.data.accessibility

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

/** The frame's item for the whole frame: its "root" entry of accessibilityConfig. */
fun FrameParams.rootAccessibilityItem(): AccessibilityItem? =
    accessibilityConfig?.firstOrNull { it.propertyName == AccessibilityType.ROOT.propertyName }

/**
 * Reads the item's description out on this view and keeps the item under tagId, where a later text
 * binding finds it (setTextViewAccessibilityContentDescription).
 */
fun View?.assignAccessibilityHandle(accessibilityItem: AccessibilityItem, tagId: Int) {
    this ?: return
    setTag(tagId, accessibilityItem)
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    contentDescription = accessibilityItem.description
    ViewCompat.setAccessibilityHeading(this, accessibilityItem.isHeading)
}

/** The item's description with its "[placeholder-0]" filled by the bound text. */
fun TextView.setTextViewAccessibilityContentDescription(accessibilityItem: AccessibilityItem, text: Text) {
    contentDescription = accessibilityItem.description.replace("[placeholder-0]", text.text)
}

/**
 * With an accessibility config, the descendants that got no description from it are left out of
 * accessibility, so only the configured views are read out.
 */
fun View.removeAccessibilityFromUnusedViews(accessibilityConfig: List<AccessibilityItem>?) {
    if (accessibilityConfig.isNullOrEmpty() || this !is ViewGroup) return
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child.contentDescription.isNullOrEmpty()) {
            child.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        child.removeAccessibilityFromUnusedViews(accessibilityConfig)
    }
}

/** The view is read as one node with the item's description, as a button when asButton. */
fun View.setAccessibilityDelegate(accessibilityItem: AccessibilityItem, asButton: Boolean) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.contentDescription = accessibilityItem.description
            if (asButton) info.className = Button::class.java.name
        }
    })
}
