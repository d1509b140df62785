package com.wd.mobile.frames.frames.fullscreenplayer

import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextStyle

/** The full screen player fills its reused texts through these. */
internal fun Text.setText(text: String) {
    this.text = text
}

internal fun Text.setTextStyle(textStyle: TextStyle?) {
    this.textStyle = textStyle
}

internal fun Text.setSelectable(selectable: Boolean) {
    this.selectable = selectable
}
