/*
 * Adds extension helpers that adjust what accessibility services see on a view, and that report
 * whether a touch-exploring service is running.
 */
package com.wd.mobile.core.data.accessibility

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager

import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Installs a delegate that replaces any earlier delegate on the view. Each time node info is
 * built, the delegate strips the click action, clears the clickable and long-clickable flags, and
 * sets the given description.
 */
fun View.disableAutoContentDescription(description: String){
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat(){
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            info.isClickable = false
            info.isLongClickable = false
            info.contentDescription=description
            // The view itself is also made non-long-clickable, not just its node info.
            host.isLongClickable=false
        }
    })
}

fun Context.isAccessibilityEnabled():Boolean{
    val am = this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // Returns true only when accessibility is on and touch exploration is active; either one alone
    // gives false.
    return am.isEnabled && am.isTouchExplorationEnabled
}

fun SwitchCompat.setSwitchViewContentDescription(onDescription: String, offDescription: String) {
    textOn = onDescription
    textOff = offDescription
    // The on and off texts are set before the delegate is installed, and the delegate is called
    // with an empty description.
    disableAutoContentDescription("")
}
