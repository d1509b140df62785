/*
 * Extension functions on ListenLiveActivity that switch the status bar between translucent
 * full-screen with a transparent colour and the bottom bar colour as the audio mini bar collapses
 * or expands.
 */
package com.zensario.tsliveen.ui.listenlive

import androidx.core.content.ContextCompat

import com.zensario.tsliveen.R
import com.zensario.tsliveen.utils.paintStatusBar
import com.zensario.tsliveen.utils.removeTransparentStatusBarWithFullScreen
import com.zensario.tsliveen.utils.setTranslucentStatusBarWithFullScreen

fun ListenLiveActivity.onListenLiveAudioMiniBarCollapseStarted() {
    setTranslucentStatusBarWithFullScreen()
    paintStatusBar(ContextCompat.getColor(this, R.color.transparent_status_bar))
}

/**
 * Mirrors the collapse handler: it leaves translucent full-screen and paints the bottom bar
 * colour.
 */
fun ListenLiveActivity.onListenLiveAudioMiniBarExpandStarted() {
    removeTransparentStatusBarWithFullScreen()
    paintStatusBar(ContextCompat.getColor(this, R.color.bottom_bar_color))
}

fun ListenLiveActivity.onListenLiveCreate() {
}
