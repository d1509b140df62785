package com.zensario.tsliveen.ui.view

import android.widget.SeekBar

private const val THUMB_VISIBLE = 255

/** Hides the thumb (live streams cannot be sought) and shows it again. */
fun SeekBar.hideThumb() {
    thumb?.mutate()?.alpha = 0
}

fun SeekBar.showThumb() {
    thumb?.mutate()?.alpha = THUMB_VISIBLE
}
