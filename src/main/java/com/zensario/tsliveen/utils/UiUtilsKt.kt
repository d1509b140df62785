/*
 * Extension helpers that edit window flags, decor-view system UI flags and view layout values.
 * Most of them mask single bits, so other flags stay as they are.
 * setTranslucentStatusBarWithFullScreen is the exception and overwrites every flag.
 */
package com.zensario.tsliveen.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

fun View.clearLightStatusBar() {
    // Masking with inv() clears only the light-status-bar bit.
    systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

fun Activity.makeBarsTransparent() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
}

fun Activity.paintStatusBar(color: Int) {
    val window = this.window
    // The translucent flag must be cleared and bar-background drawing enabled, or statusBarColor
    // has no visible effect.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}

fun Activity.removeTransparentStatusBarWithFullScreen() {
    val window = this.window
    // Clears just the two bits that setTranslucentStatusBarWithFullScreen sets, leaving any other
    // flags untouched.
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and (  // clear
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    ).inv()
}

fun View.setHeight(height: Int) {
    val layoutParams = this.layoutParams
    layoutParams.height = height
    // Assigning layoutParams back makes the view lay itself out again with the new height.
    this.layoutParams = layoutParams
}

fun View.setLightStatusBar() {
    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // If the params aren't MarginLayoutParams, the call does nothing.
    val params = this.layoutParams as? ViewGroup.MarginLayoutParams
    params?.let {
        // A null argument keeps the current margin, so setMargins(top = 8) changes only the top
        // margin.
        it.setMargins(left ?: it.leftMargin, top ?: it.topMargin, right ?: it.rightMargin, bottom ?: it.bottomMargin)
        this.layoutParams = it
    }
}

fun View.setPaddings(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // A null argument keeps the existing padding on that side.
    this.setPadding(left ?: this.paddingLeft, top ?: this.paddingTop, right ?: this.paddingRight, bottom ?: this.paddingBottom)
}

fun Activity.setSystemBarFontThemeDark(isStatusBarFontDark: Boolean) {
    val window = this.window
    val flags = window.decorView.systemUiVisibility
    // Dark font means setting the light-status-bar flag, and light font means clearing it.
    window.decorView.systemUiVisibility = if (isStatusBarFontDark) {
        flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // set
    } else {
        flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() // clear
    }
}

fun Activity.setTranslucentStatusBarWithFullScreen() {
    val window = this.window
    // Assigns the value outright, discarding any system UI flags set earlier.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun View.setWidth(width: Int) {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}
