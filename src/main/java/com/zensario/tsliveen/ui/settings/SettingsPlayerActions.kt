/*
 * Sets the settings screen's status bar for the audio mini bar. Expanding makes it translucent and
 * full screen with the bottom bar colour, and collapsing makes it opaque with the accent colour.
 */
package com.zensario.tsliveen.ui.settings

import androidx.core.content.ContextCompat

import com.zensario.tsliveen.R
import com.zensario.tsliveen.utils.paintStatusBar
import com.zensario.tsliveen.utils.removeTransparentStatusBarWithFullScreen
import com.zensario.tsliveen.utils.setTranslucentStatusBarWithFullScreen

internal fun SettingsActivity.onSettingsAudioMiniBarCollapseStarted() {
    removeTransparentStatusBarWithFullScreen()
    paintStatusBar(ContextCompat.getColor(this, R.color.colorAccent))
}

internal fun SettingsActivity.onSettingsAudioMiniBarExpandStarted() {
    setTranslucentStatusBarWithFullScreen()
    paintStatusBar(ContextCompat.getColor(this, R.color.bottom_bar_color))
}

internal fun SettingsActivity.onSettingsCreated(){
}
